// Stand-in for RxHttp (rxhttp.*), which no registry here serves: the server answered with an error
// code; message is the server's message.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(
    val errorCode: String,
    message: String?,
    response: Response?
) : IOException(message)
