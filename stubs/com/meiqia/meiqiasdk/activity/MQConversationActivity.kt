// Stand-in for the Meiqia chat SDK (com.meiqia.meiqiasdk), which no registry here serves: the online chat can't be
// had here, so its screen only tells the user so and closes.
package com.meiqia.meiqiasdk.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

class MQConversationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toast.makeText(applicationContext, "在线客服不可用（示例环境）", Toast.LENGTH_LONG).show()
        finish()
    }

    companion object {
        const val CUSTOMIZED_ID = "customizedId"
    }
}
