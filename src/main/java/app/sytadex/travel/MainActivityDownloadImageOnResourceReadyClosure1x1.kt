/*
 * Saves a drawable's bitmap to a file as a PNG at quality 100 on the IO dispatcher; it runs as a
 * suspend lambda that receives a coroutine scope.
 */
package app.sytadex.travel

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.ImageUtils
import com.drake.logcat.LogCat

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IO 线程运行下保存drawable图片
 *
 */
internal class MainActivityDownloadImageOnResourceReadyClosure1x1(
    private val drawable: Drawable,
    private val imageFile: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext<Unit>(Dispatchers.IO) {
            LogCat.e(Thread.currentThread().name + "当前")
            // The drawable must be a BitmapDrawable or the cast throws; the final false asks
            // ImageUtils not to recycle the source bitmap after saving.
            ImageUtils.save(
                (drawable as BitmapDrawable).bitmap,
                imageFile,
                Bitmap.CompressFormat.PNG,
                100,
                false
            )
        }
    }
}
