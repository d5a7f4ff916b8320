/*
 * Bound to one TravelVoice; when invoked, it passes that voice's name, lat and lng to the
 * fragment's showNav with false as the last argument.
 */
package app.sytadex.travel.fragment.home

import app.sytadex.travel.data.bean.TravelVoice
import app.sytadex.travel.ext.showNav

//展示导航
internal class TravelFragmentNavClick(
    private val travelFragment: TravelFragment,
    private val travelVoice: TravelVoice
) : () -> Unit {
    override fun invoke() {
        //打开导航
        travelFragment.showNav(travelVoice.name, travelVoice.lat, travelVoice.lng, false)
    }
}
