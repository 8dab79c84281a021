/*
 * Serializable user-presence subscription update that carries a list of user strings.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class SetUsersSubscriptionUpdate(val users: List<String>) : InitialUserPresenceSubscriptionUpdate
