// Stand-in for BRV (com.drake.brv), which no registry here serves: the global data-binding variable id for items.
package com.drake.brv.utils

object BRV {
    /** Variable id each item binding receives its model under (the app's startup sets BR.bean). */
    var modelId: Int = 0
}
