/*
 * Serializable presence subscription update that carries a list of users to add.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class AddUserSubscriptionUpdate(
    val users: List<String>
) : UserPresenceSubscriptionUpdate
