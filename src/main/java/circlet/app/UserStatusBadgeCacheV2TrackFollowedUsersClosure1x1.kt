/*
 * Suspending receiver lambda that sends one subscription change through the user status service;
 * its scope argument is unused.
 */
package circlet.app

import circlet.client.api.UserStatusSubscriptionMod
import circlet.client.api.impl.userStatusService
import kotlinx.coroutines.CoroutineScope

/** Applies the subscription change [mod]. */
internal class UserStatusBadgeCacheV2TrackFollowedUsersClosure1x1(
    private val owner: UserStatusBadgeCacheV2,
    private val mod: UserStatusSubscriptionMod
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fires the test hook, when one is set, before the remote call.
        owner.config.testOnlyListener?.invoke("modifySubscription")
        val service = userStatusService(owner.client.api)
        service.modifySubscription(mod)
    }
}
