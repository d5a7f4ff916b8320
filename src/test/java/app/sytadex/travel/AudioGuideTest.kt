/*
 * Plays, stops and ends audio by posting MediaPlayerEvent on the event bus, as the app's pages do.
 * It then checks the main screen's isPlaying flag and the end events the app posts back. Before
 * the main screen starts, ShadowMediaPlayer is given each URL's duration and preparation delay,
 * load exception or scheduled error. In these events status 0 starts a path, 1 stops it and 2
 * reports its end.
 */
package app.sytadex.travel

import android.media.MediaPlayer
import app.sytadex.travel.event.MediaPlayerEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioGuideTest : AppTestSupport() {

    private fun post(path: String?, status: Int) {
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").post(MediaPlayerEvent(path, status))
        // Passing 300 ms of device time lets the 200 ms preparation finish before the flag is
        // read.
        passTime(300)
    }

    @Test
    fun playsThePathStopsItAndReportsTheEnd() {
        val url = server.baseUrl() + "files/audio/spot_1.wav"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), MediaInfo(5000, 200))
        val activity = launchMain()
        val ends = mutableListOf<String?>()
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").observeForever { if (it.status == 2) ends += it.path }

        post(url, 0)
        assertEquals(true, activity.mainStateViewModel.isPlaying.get())
        post(url, 1)
        assertEquals(false, activity.mainStateViewModel.isPlaying.get())

        post(url, 0)
        // After the 5000 ms duration the track completes on its own, which clears the flag and
        // posts an end for its path.
        passTime(5000)
        assertEquals(false, activity.mainStateViewModel.isPlaying.get())
        assertEquals(setOf(url), ends.toSet()) // a main screen left by an earlier test may play it too
    }

    @Test
    fun stopsOnlyItsOwnPathAndAStartOrPlayThatFailsEnds() {
        val url = server.baseUrl() + "files/audio/spot_1.wav"
        val broken = server.baseUrl() + "files/audio/none.wav"
        val cut = server.baseUrl() + "files/audio/spot_2.wav"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), MediaInfo(5000, 200))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cut),
            MediaInfo(5000, 200).apply { scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0) })
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), IOException("not found"))
        val activity = launchMain()
        val ends = mutableListOf<String?>()
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").observeForever { if (it.status == 2) ends += it.path }

        post(url, 0)
        // A stop that names another path leaves the playing one alone, while a stop with a null
        // path stops it.
        post(broken, 1)
        assertEquals(true, activity.mainStateViewModel.isPlaying.get())
        post(null, 1)
        assertEquals(false, activity.mainStateViewModel.isPlaying.get())

        // The broken URL throws on loading, so the start fails with a toast and still reports an
        // end. The cut URL errors 1000 ms in and ends too.
        post(broken, 0)
        assertEquals(activity.getString(R.string.play_failed), ShadowToast.getTextOfLatestToast())
        post(cut, 0)
        passTime(2000)
        assertEquals(false, activity.mainStateViewModel.isPlaying.get())
        assertEquals(setOf(broken, cut), ends.toSet())
    }
}
