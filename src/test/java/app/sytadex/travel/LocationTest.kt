/*
 * Posts RequestLocationEvent on the event bus, as the app's pages do, and feeds GPS fixes through
 * the shadow LocationManager. It then reads the result from the main screen's appDataViewModel.
 * Each request names its page. TravelFragment keeps locating, with an ongoing notification, until
 * a stop request, while other pages get one fix and their updates end. With GPS off, a dialog
 * offers the location settings, and coming back from them starts locating. Permissions are granted
 * before the main screen starts.
 */
package app.sytadex.travel

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.widget.TextView
import app.sytadex.travel.event.RequestLocationEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationTest : AppTestSupport() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read through the current application each time, since every test gets its own application.
     */
    private val locationManager get() = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private fun requestLocation(name: String) {
        LiveEventBus.get<RequestLocationEvent>("RequestLocationEvent").post(RequestLocationEvent(name))
        // Passing 100 ms lets the bus deliver the event on the main looper.
        passTime(100)
    }

    @Test
    fun aFixReachesTheSharedLocationAndNoGpsAsksToOpenTheSettings() {
        grant()
        val activity = launchMain()
        requestLocation("TravelFragment")
        fix(34.2, 108.7)
        val result = activity.appDataViewModel.locationResult.value!!
        // The result carries the longitude, the latitude and the name of the page that asked.
        assertEquals(listOf(108.7, 34.2, "TravelFragment"), listOf(result.longitude, result.latitude, result.name))

        locationManager.setLocationEnabled(false)
        requestLocation("RecommendItemFragment1")
        // With GPS off, the next request opens the dialog instead of locating.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("定位需要打开GPS", dialog.findViewById<TextView>(R.id.tv_message_message)!!.text.toString())
        dialog.findViewById<TextView>(R.id.tv_ui_confirm)!!.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /** A GPS fix now; then the request's interval (8 s) passes. */
    private fun fix(lat: Double, lng: Double) {
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            // The fix is stamped with the current elapsed time, so it counts as fresh.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Time is passed on the main looper so the update is delivered before the result is read.
        passTime(8000)
    }

    /**
     * The notification with id 9999, present while the map keeps locating and null once it is
     * cancelled.
     */
    private val notification get() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9999)

    @Test
    fun otherPagesGetOneFixWhileTheMapKeepsLocatingUntilItStops() {
        grant()
        val activity = launchMain()
        requestLocation("SearchResultFragment")
        fix(34.1, 108.1)
        assertEquals(108.1, activity.appDataViewModel.locationResult.value!!.longitude, 0.0)
        // A single fix ends the updates for a page other than TravelFragment.
        assertTrue(locationManager.locationUpdateListeners.isEmpty())

        requestLocation("TravelFragment")
        fix(34.2, 108.2)
        fix(34.3, 108.3)
        assertEquals(108.3, activity.appDataViewModel.locationResult.value!!.longitude, 0.0)
        assertNotNull(notification)
        // Status 1 is the stop request: it removes the listeners, cancels the notification and
        // clears mainStateViewModel's name.
        LiveEventBus.get<RequestLocationEvent>("RequestLocationEvent").post(RequestLocationEvent("TravelFragment", 1))
        passTime(100)
        assertTrue(locationManager.locationUpdateListeners.isEmpty())
        assertNull(notification)
        assertNull(activity.mainStateViewModel.name.value)
    }

    @Test
    fun gpsDialogCancelStopsAndComingBackFromTheSettingsLocates() {
        grant()
        locationManager.setLocationEnabled(false)
        val activity = launchMain()
        requestLocation("TravelFragment")
        assertNull(notification)
        // Cancelling the dialog leaves nothing locating.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ui_cancel)!!.performClick()
        assertNull(notification)

        passTime(1000)
        requestLocation("TravelFragment")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ui_confirm)!!.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        locationManager.setLocationEnabled(true)
        // Coming back from the settings with GPS now on starts locating, even though the result
        // code is RESULT_CANCELED.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        passTime(100)
        fix(34.4, 108.4)
        assertEquals(108.4, activity.appDataViewModel.locationResult.value!!.longitude, 0.0)
    }
}
