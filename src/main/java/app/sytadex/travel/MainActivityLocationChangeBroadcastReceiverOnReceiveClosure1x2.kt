/*
 * Opens the system location-source settings screen; the activity's onActivityResult receives the
 * outcome under request code GPS_RESULT.
 */
package app.sytadex.travel

import android.content.Intent
import android.provider.Settings

internal class MainActivityLocationChangeBroadcastReceiverOnReceiveClosure1x2(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(
            Settings.ACTION_LOCATION_SOURCE_SETTINGS
        )
        activity.startActivityForResult(intent, MainActivity.GPS_RESULT)
    }
}
