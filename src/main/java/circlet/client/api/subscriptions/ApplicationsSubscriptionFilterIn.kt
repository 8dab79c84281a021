package circlet.client.api.subscriptions

import circlet.client.api.SubscriptionFilterIn
import circlet.platform.api.serialization.ApiSerializable

/**
 * Input form of ApplicationsSubscriptionFilter, with the application given by its id.
 */
@ApiSerializable
class ApplicationsSubscriptionFilterIn(
    val application: String?
) : SubscriptionFilterIn
