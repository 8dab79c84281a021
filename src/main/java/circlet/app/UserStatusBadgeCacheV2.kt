package circlet.app

import circlet.client.api.UserStatusBadge
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * The status badges of the users that [me]'s screens show, one property a user, shared by all who ask while [client]
 * lives. A user's badge starts as the badge the first caller had for them (e.g. from a search hit), else as no status.
 *
 * The server's statuses and their changes come through the status subscription of the reload requests
 * (`UserStatusBadgeCacheV2Closure*`, `...TrackFollowedUsersClosure1x1`), which stays out of the build: the updates
 * it parses (`UserStatusUpdate`) and the subscription changes it sends (`UserStatusSubscriptionMod`) show no fields.
 */
@Suppress("UNUSED_PARAMETER") // [me] and [apiVersionsVm] are for the status subscription, which is left out
class UserStatusBadgeCacheV2(
    me: String,
    val client: KCircletClient,
    apiVersionsVm: ApiVersionsVm,
) : UserStatusBadgeCache {
    /**
     * There is one property per user id. It is created on first request and never removed, so the
     * map grows with every user asked for while the cache lives.
     */
    private val statuses = HashMap<String, MutableProperty<UserStatusBadge>>()

    /**
     * The badge argument counts only on the first call for a user. Later calls get the existing
     * property, and their badge is ignored even when it differs.
     */
    override fun getStatus(userId: String, badge: UserStatusBadge?): Property<UserStatusBadge> =
        statuses.getOrPut(userId) { mutableProperty(badge ?: UserStatusBadge(null, null)) }
}
