/*
 * Gives a reactive badge property per user id, with an optional badge argument.
 */
package circlet.app

import circlet.client.api.UserStatusBadge
import runtime.reactive.Property

interface UserStatusBadgeCache {

    fun getStatus(userId: String, badge: UserStatusBadge? = null): Property<UserStatusBadge>
}
