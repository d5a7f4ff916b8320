// Stand-in for RxHttp (rxhttp.*), which no registry here serves: a request awaited from a coroutine.
// The call is built on the caller's thread, executed and parsed on Dispatchers.IO, and await() resumes
// on the caller's dispatcher; cancelling the coroutine cancels the OkHttp call.
package rxhttp.wrapper.coroutines

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser

interface Await<T> {
    suspend fun await(): T
}

internal class CallAwait<T>(
    private val callFactory: CallFactory,
    private val parser: Parser<T>
) : Await<T> {

    override suspend fun await(): T {
        val call = callFactory.newCall()
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                try {
                    val result = call.execute().use { parser.onParse(it) }
                    continuation.resume(result)
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }
}
