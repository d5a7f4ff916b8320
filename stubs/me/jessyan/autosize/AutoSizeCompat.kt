// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: scales the
// density so that the screen width is 360 dp (the design width), keeping the user's font scale.
package me.jessyan.autosize

import android.content.res.Resources

object AutoSizeCompat {

    private const val DESIGN_WIDTH_DP = 360f

    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) {
        val metrics = resources.displayMetrics
        if (metrics.widthPixels <= 0) return
        val density = metrics.widthPixels / DESIGN_WIDTH_DP
        metrics.density = density
        metrics.densityDpi = (density * 160).toInt()
        metrics.scaledDensity = density * resources.configuration.fontScale
    }
}
