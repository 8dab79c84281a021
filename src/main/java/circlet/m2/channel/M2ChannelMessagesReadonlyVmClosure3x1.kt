/*
 * Suspending callback that stores every value of the captured message list in the view model's
 * message persistence, and does nothing when that persistence is null.
 */
package circlet.m2.channel

import kotlinx.coroutines.CoroutineScope

internal class M2ChannelMessagesReadonlyVmClosure3x1(
    private val vm: M2ChannelMessagesReadonlyVm,
    private val list: M2MessageList
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val persistence = vm.messages.persistence ?: return
        persistence.insert(list.values)
    }
}
