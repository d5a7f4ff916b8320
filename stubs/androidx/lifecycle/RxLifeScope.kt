// Stand-in for RxLife's coroutine scope (androidx.lifecycle.rxLifeScope, from rxlife-coroutine), which no registry
// here serves: launches coroutines on the main thread that end when the owner's lifecycle is destroyed; a failure
// goes to onError (or is printed), never to the app.
package androidx.lifecycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

val LifecycleOwner.rxLifeScope: RxLifeScope
    get() = RxLifeScope(lifecycleScope)

class RxLifeScope(private val scope: CoroutineScope) {

    fun launch(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
        scope.launch {
            try {
                coroutineScope(block)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (onError != null) onError(e) else e.printStackTrace()
            }
        }
}
