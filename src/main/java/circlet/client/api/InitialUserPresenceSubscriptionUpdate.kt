/*
 * Serializable marker subtype of UserPresenceSubscriptionUpdate that adds no members.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface InitialUserPresenceSubscriptionUpdate : UserPresenceSubscriptionUpdate
