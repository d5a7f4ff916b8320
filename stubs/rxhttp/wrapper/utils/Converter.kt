// Stand-in for RxHttp (rxhttp.*), which no registry here serves: reads a response body as JSON (Gson)
// into a type such as LpResponse<List<X>>.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response

object Converter {

    private val gson = Gson()

    /** Throws IOException for an unsuccessful HTTP status or an empty body. */
    @JvmStatic
    @Throws(IOException::class)
    fun <R> convertTo(response: Response, rawType: Type, vararg types: Type): R {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
        val type = if (types.isEmpty()) rawType else TypeToken.getParameterized(rawType, *types).type
        val body = response.body ?: throw IOException("empty body")
        return gson.fromJson<R>(body.charStream(), type) ?: throw IOException("empty body")
    }
}
