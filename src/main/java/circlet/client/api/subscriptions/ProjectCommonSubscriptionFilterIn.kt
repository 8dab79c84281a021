package circlet.client.api.subscriptions

import circlet.client.api.SubscriptionFilterIn
import circlet.platform.api.serialization.ApiSerializable

/**
 * Input form of ProjectCommonSubscriptionFilter, with the project given by its id.
 */
@ApiSerializable
class ProjectCommonSubscriptionFilterIn(
    val project: String?
) : SubscriptionFilterIn
