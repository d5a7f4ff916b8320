// Stand-in for StateLayout (com.drake.statelayout), which no registry here serves: app-wide hooks that dress each
// state view (receiver) with the tag passed to showLoading/showEmpty/showError/showContent.
package com.drake.statelayout

import android.view.View

object StateConfig {
    var onLoading: (View.(tag: Any?) -> Unit)? = null
    var onEmpty: (View.(tag: Any?) -> Unit)? = null
    var onError: (View.(tag: Any?) -> Unit)? = null
    var onContent: (View.(tag: Any?) -> Unit)? = null
}
