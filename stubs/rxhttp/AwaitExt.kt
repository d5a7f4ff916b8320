// Stand-in for RxHttp (rxhttp.*), which no registry here serves: operators on an awaitable request
// (fallback item on failure, start as a Deferred in a scope, await into a Result).
package rxhttp

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import rxhttp.wrapper.coroutines.Await

/** On any failure (except cancellation) the request yields [item] instead of throwing. */
fun <T> Await<T>.onErrorReturnItem(item: T): Await<T> = object : Await<T> {
    override suspend fun await(): T = try {
        this@onErrorReturnItem.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        item
    }
}

/** Starts the request in [scope]; by default under its own SupervisorJob, so a failure only surfaces from await(). */
fun <T> Await<T>.async(
    scope: CoroutineScope,
    context: CoroutineContext = SupervisorJob(),
    start: CoroutineStart = CoroutineStart.DEFAULT
): Deferred<T> {
    val request = this
    return scope.async(context, start) { request.await() }
}

suspend fun <T> Await<T>.awaitResult(): Result<T> = runCatching { await() }

suspend inline fun <T> Await<T>.awaitResult(onSuccess: (value: T) -> Unit): Result<T> =
    awaitResult().onSuccess(onSuccess)
