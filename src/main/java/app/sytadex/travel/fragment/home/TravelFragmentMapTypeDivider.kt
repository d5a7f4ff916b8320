/*
 * List divider setup: each DefaultDecoration gets the shape_divide_6h drawable.
 */
package app.sytadex.travel.fragment.home

import app.sytadex.travel.R
import com.drake.brv.DefaultDecoration

internal object TravelFragmentMapTypeDivider : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(
            R.drawable.shape_divide_6h
        )
    }
}
