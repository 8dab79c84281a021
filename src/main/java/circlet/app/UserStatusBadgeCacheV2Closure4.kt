package circlet.app

import kotlinx.coroutines.channels.Channel

/** Offers each reload request to [channel] without suspending. */
internal class UserStatusBadgeCacheV2Closure4(
    private val channel: Channel<UserStatusBadgeCacheV2.Reload>
) : (UserStatusBadgeCacheV2.Reload) -> Unit {
    override fun invoke(it: UserStatusBadgeCacheV2.Reload) {
        // trySend never suspends; when the channel is full or closed, the request is dropped.
        channel.trySend(it)
    }
}
