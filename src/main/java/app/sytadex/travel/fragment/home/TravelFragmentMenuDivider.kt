/*
 * Configures a list decoration only by setting isIncludeVisible to false.
 */
package app.sytadex.travel.fragment.home

import com.drake.brv.DefaultDecoration

internal object TravelFragmentMenuDivider : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.isIncludeVisible = false
    }
}
