/*
 * Parses the HTTP body into the LpResponse envelope using the parser's captured type arguments and
 * returns its data. When the server code is not success, it throws a ParseException that carries
 * the code and message.
 */
package app.sytadex.netlibrary.parse

import app.sytadex.netlibrary.ext.getSuccess
import app.sytadex.netlibrary.response.LpResponse
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter

open class LpParser<T> : TypeParser<T> {

    protected constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val data: LpResponse<T> = Converter.convertTo(response, LpResponse::class.java, *types)
        var t = data.data
        // With no data and an untyped result, hand back the message instead
        if (t == null && types[0] === Any::class.java) {
            t = data.message as T
        }
        // The check runs after the message fallback, so a failed reply throws even when the
        // message would have been returned.
        if (!data.getSuccess()) {
            throw ParseException(data.code.toString(), data.message, response)
        }
        return t
    }
}
