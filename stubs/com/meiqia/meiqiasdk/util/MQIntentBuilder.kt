// Stand-in for the Meiqia chat SDK (com.meiqia.meiqiasdk), which no registry here serves: builds the Intent for the
// chat screen, here the stand-in MQConversationActivity that says the chat isn't available.
package com.meiqia.meiqiasdk.util

import android.content.Context
import android.content.Intent
import com.meiqia.meiqiasdk.activity.MQConversationActivity

class MQIntentBuilder(private val context: Context) {

    private var customizedId: String? = null

    fun setCustomizedId(customizedId: String) = apply { this.customizedId = customizedId }

    fun build(): Intent = Intent(context, MQConversationActivity::class.java)
        .putExtra(MQConversationActivity.CUSTOMIZED_ID, customizedId)
}
