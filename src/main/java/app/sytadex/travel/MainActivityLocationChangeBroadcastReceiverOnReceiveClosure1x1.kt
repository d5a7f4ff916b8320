/*
 * Publishes a location result with zero coordinates, tagged with the current screen name, then
 * stops the location service unless TravelFragment is showing.
 */
package app.sytadex.travel

import app.sytadex.travel.data.LocationResult

internal class MainActivityLocationChangeBroadcastReceiverOnReceiveClosure1x1(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // The coordinates are fixed at 0.0 and stamped with the current time, so observers can
        // tell this event apart from a real fix.
        val locationChangeEvent = LocationResult(
            0.0, 0.0, System.currentTimeMillis(),
            activity.mainStateViewModel.name.value
        )
        activity.appDataViewModel.locationResult.postValue(
            locationChangeEvent
        )
        //只有旅行界面需要后台
        if ("TravelFragment" != activity.mainStateViewModel.name.value)
            activity.stopLocationService()
    }
}
