package app.sytadex.travel.home

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.location.Location
import android.location.LocationManager
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sytadex.travel.AppTestSupport
import app.sytadex.travel.MainActivity
import app.sytadex.travel.R
import app.sytadex.travel.fragment.MainFragment
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The home tab's screens: the main screen with its home tab loaded, and the device parts they use. */
abstract class HomeSupport : AppTestSupport() {
    val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var player: MediaPlayer? = null

    @Before
    fun audio() { // every voice file plays for a minute; the test sees the player MainActivity makes
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { p, _ -> player = p }
    }

    /** The voice file the app's player is playing, or null. */
    fun playing(): String? = player?.let { p ->
        shadowOf(p).takeIf { it.state == State.STARTED }?.let { s -> voices().firstOrNull { DataSource.toDataSource(it) == s.dataSource } }
    }

    private fun voices() = (1..12).map { voice(it) }

    fun voice(spot: Int) = server.baseUrl() + "files/audio/spot_$spot.wav"

    fun home(): MainActivity {
        val activity = launchMain()
        waitUntil { activity.findViewById<TextView>(R.id.tv_travel_notice)?.text?.isNotEmpty() == true }
        return activity
    }

    fun MainActivity.screen(): View = currentFragment(this)!!.requireView()

    fun MainActivity.at() = resources.getResourceEntryName(navController(this).currentDestination!!.id)

    fun MainActivity.click(id: Int) {
        (if (currentFragment(this) is MainFragment) findViewById(id) else screen().findViewById<View>(id)).performClick()
        passTime(1000) // past the click debouncing
    }

    /** Opens the smart-tour map once the start has saved the map pictures (a map opened sooner races their saving). */
    fun MainActivity.openMap() {
        val saved = File(externalCacheDir!!.parentFile, "map_route")
        waitUntil { saved.listFiles()?.count { it.length() > 0 } == 4 } // the area's map and the three routes'
        click(R.id.tv_mid_tab)
    }

    fun View.list(id: Int): RecyclerView = findViewById(id)

    /** Clicks view [id] of item [position] (the item itself when it has that id). */
    fun RecyclerView.click(position: Int, id: Int) {
        scrollToPosition(position)
        passTime(100)
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        (if (item.id == id) item else item.findViewById(id)).performClick()
        passTime(1000)
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun dialogTexts() = dialog().takeIf { it.isShowing }?.let { texts(it.window!!.decorView) } ?: emptyList()

    /** Installs an app (signed with a key of its own). */
    @Suppress("DEPRECATION")
    fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg }
        signatures = arrayOf(Signature("0a0b"))
    })

    /** The user allows location and GPS is on. */
    fun allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** The device gets a GPS fix, one location interval (8 s) after the last. */
    fun locate(lat: Double, lng: Double) {
        passTime(8_000)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        passTime(100)
    }
}
