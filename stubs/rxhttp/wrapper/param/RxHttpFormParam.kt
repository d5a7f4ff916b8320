// Stand-in for RxHttp (rxhttp.*), which no registry here serves (its annotation processor would
// generate this class): the form of a POST request: fields, files and content-uri parts.
package rxhttp.wrapper.param

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RxHttpFormParam(param: FormParam) : RxHttp<FormParam, RxHttpFormParam>(param) {

    /** A null value is skipped. */
    fun add(key: String, value: Any?): RxHttpFormParam {
        param.add(key, value)
        return this
    }

    fun addFile(key: String, file: File): RxHttpFormParam {
        param.addPart(MultipartBody.Part.createFormData(key, file.name, file.asRequestBody(mediaTypeOf(file.name))))
        return this
    }

    fun addFiles(key: String, files: List<File>): RxHttpFormParam {
        files.forEach { addFile(key, it) }
        return this
    }

    /** Each uri becomes one part under [key]; content uris are read through the ContentResolver, file paths directly. */
    fun addParts(context: Context?, key: String, uris: List<Uri>): RxHttpFormParam {
        val resolver = requireNotNull(context).contentResolver
        uris.forEach { uri ->
            val name: String
            val bytes: ByteArray
            if (uri.scheme == null || uri.scheme == "file") {
                val file = File(uri.path!!)
                name = file.name
                bytes = file.readBytes()
            } else {
                name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                } ?: uri.lastPathSegment ?: "file"
                bytes = (resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())).use { it.readBytes() }
            }
            val type = resolver.getType(uri)?.toMediaTypeOrNull() ?: mediaTypeOf(name)
            param.addPart(MultipartBody.Part.createFormData(key, name, bytes.toRequestBody(type)))
        }
        return this
    }

    private fun mediaTypeOf(fileName: String): MediaType? =
        (URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream").toMediaTypeOrNull()
}
