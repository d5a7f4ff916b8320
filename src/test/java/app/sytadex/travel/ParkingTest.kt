/*
 * One end-to-end test of a parking spot. A ParkEvent with a photo file is posted on the event bus,
 * and the unique work named upload must succeed. The home card then opens ParkFragment listing the
 * spot, and choosing a map app in the dialog starts a route intent. A package is installed through
 * the shadow PackageManager so that the chooser has an app to start.
 */
package app.sytadex.travel

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.sytadex.travel.event.ParkEvent
import app.sytadex.travel.fragment.mine.ParkFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ParkingTest : AppTestSupport() {

    /** The AR side reports a parking spot with its photo; the record then shows and can be walked to. */
    @Test
    fun aParkingSpotFromTheArSideUploadsThenShowsInTheRecordsWithItsRoute() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val activity = launchMain()
        val photo = File(app.cacheDir, "spot.png")
        // An 8×8 PNG, so the path in the event points at a real image file.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        LiveEventBus.get<ParkEvent>("ParkEvent").post(ParkEvent("B2-17", 34.21f, 108.77f, photo.path))
        // The upload runs through WorkManager, so a longer limit of 20 seconds is given.
        waitUntil(20_000) {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload").get().firstOrNull()?.state == WorkInfo.State.SUCCEEDED
        }

        // Re-read on every call, since each navigation brings a new view.
        val screen = { currentFragment(activity)!!.requireView() }
        waitUntil { all(screen()).any { it.id == R.id.iv_travel_service } }
        all(screen()).first { it.id == R.id.iv_travel_service }.performClick() // the home's parking-record card
        waitUntil { currentFragment(activity) is ParkFragment && texts(screen()).contains("B2-17") }

        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.autonavi.minimap"
            applicationInfo = ApplicationInfo().apply { packageName = "com.autonavi.minimap" }
        })
        (row(screen, "B2-17", R.id.tv_address).parent as View).findViewById<View>(R.id.iv_icon).performClick()
        row({ ShadowDialog.getLatestDialog().window!!.decorView }, "高德地图", R.id.tv_item).performClick()
        val route = shadowOf(app).nextStartedActivity
        assertEquals("com.autonavi.minimap", route.`package`)
        // The event's spot name becomes sourceApplication and dname, and its two floats 34.21 and
        // 108.77 become dlat and dlon.
        assertEquals("amapuri://route/plan/?sourceApplication=B2-17&dlat=34.21&dlon=108.77&dname=B2-17&dev=0&m=0&t=2",
            route.dataString)
    }
}
