/*
 * Suspend callback for TravelFragment that writes a drawable to a file as PNG and hands the bitmap
 * decoded from that file to travelStateViewModel.bitmap. The drawable must be a BitmapDrawable, or
 * the cast throws ClassCastException inside the IO context.
 */
package app.sytadex.travel.fragment.home

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ImageUtils
import com.drake.logcat.LogCat
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Saves the loaded image on the IO dispatcher and publishes the bitmap read back from the file
internal class TravelFragmentSaveMapImage(
    private val drawable: Drawable,
    private val imageFile: File,
    private val travelFragment: TravelFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends the caller until saving and reading back both finish.
        withContext(Dispatchers.IO) {
            LogCat.e(Thread.currentThread().name + "当前")
            // Quality 100 with recycle false keeps the drawable's own bitmap usable after the
            // save.
            val saveState = ImageUtils.save(
                (drawable as BitmapDrawable).bitmap,
                imageFile, Bitmap.CompressFormat.PNG, 100, false
            )
            // postValue is used because this runs off the main thread. Nothing is posted when the
            // save fails.
            if (saveState) {
                travelFragment.travelStateViewModel.bitmap.postValue(
                    (ImageUtils.getBitmap(imageFile))
                )
            }
        }
    }
}
