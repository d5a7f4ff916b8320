/*
 * The file a picked picture is read from: its compressed copy when the picker made one, else the
 * Android Q copy when there is one, else its own path.
 */
package app.sytadex.travel.ext

import com.blankj.utilcode.util.StringUtils
import com.luck.picture.lib.entity.LocalMedia

val LocalMedia.pickedPath: String?
    get() = if (isCompressed) compressPath else if (StringUtils.isEmpty(androidQToPath)) path else androidQToPath
