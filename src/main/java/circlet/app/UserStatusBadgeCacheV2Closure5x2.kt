/*
 * Suspending receiver lambda that opens a status update subscription for a fixed list of users,
 * passing the lifetime lt and the client time zone; its scope argument is unused.
 */
package circlet.app

import circlet.client.api.UserStatusUpdate
import circlet.client.api.impl.userStatusService
import circlet.platform.api.getClientTimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource

/** Subscribes to status updates of [users] for the lifetime [lt]. */
internal class UserStatusBadgeCacheV2Closure5x2(
    private val owner: UserStatusBadgeCacheV2,
    private val lt: LifetimeSource,
    private val users: List<String>
) : suspend CoroutineScope.() -> ReceiveChannel<UserStatusUpdate> {
    override suspend fun invoke(scope: CoroutineScope): ReceiveChannel<UserStatusUpdate> {
        // Fires the test hook, when one is set, before any service call is made.
        owner.config.testOnlyListener?.invoke("subscribeForUpdates")
        val service = userStatusService(owner.client.api)
        return service.subscribeForUpdates(lt, getClientTimeZone(), users)
    }
}
