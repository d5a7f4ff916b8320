// Stand-in for RxHttp (rxhttp.*), which no registry here serves: anything that can make an OkHttp call.
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
