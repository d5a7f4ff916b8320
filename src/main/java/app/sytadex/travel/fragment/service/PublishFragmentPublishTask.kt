/*
 * Suspend block that runs the fragment's publish inside the coroutine it is launched in.
 */
package app.sytadex.travel.fragment.service

import kotlinx.coroutines.CoroutineScope

internal class PublishFragmentPublishTask(
    private val owner: PublishFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.publish()
    }
}
