/*
 * Each call offers Unit to the channel, and the result of the offer is ignored.
 */
package circlet.app

import kotlinx.coroutines.channels.Channel

/** Signals [channel] without suspending. */
internal class UserStatusBadgeCacheV2TrackFollowedUsersClosure2(
    private val channel: Channel<Unit>
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        channel.trySend(Unit)
    }
}
