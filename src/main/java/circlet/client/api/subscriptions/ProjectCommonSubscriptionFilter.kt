package circlet.client.api.subscriptions

import circlet.client.api.PR_Project
import circlet.client.api.SubscriptionFilter
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * Limits a subscription to the events of one project; null leaves it unrestricted.
 */
@ApiSerializable
class ProjectCommonSubscriptionFilter(
    val project: Ref<PR_Project>?
) : SubscriptionFilter
