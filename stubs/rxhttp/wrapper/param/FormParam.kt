// Stand-in for RxHttp (rxhttp.*), which no registry here serves: a POST form; sent as
// application/x-www-form-urlencoded, or as multipart/form-data once a file or part is added.
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FormParam(url: String) : Param<FormParam>(url) {

    private val fields = mutableListOf<Pair<String, String>>()
    private val parts = mutableListOf<MultipartBody.Part>()

    /** A null value is skipped. */
    fun add(key: String, value: Any?): FormParam {
        if (value != null) fields.add(key to value.toString())
        return this
    }

    fun addPart(part: MultipartBody.Part): FormParam {
        parts.add(part)
        return this
    }

    override fun buildRequestBody(): RequestBody {
        if (parts.isEmpty()) {
            val builder = FormBody.Builder()
            fields.forEach { builder.add(it.first, it.second) }
            return builder.build()
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { builder.addFormDataPart(it.first, it.second) }
        parts.forEach { builder.addPart(it) }
        return builder.build()
    }
}
