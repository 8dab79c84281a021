package circlet.client.api.subscriptions

import circlet.client.api.SubscriptionFilter
import circlet.client.api.apps.ES_App
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * Limits a subscription to the events of one application; null leaves it unrestricted.
 */
@ApiSerializable
class ApplicationsSubscriptionFilter(
    val application: Ref<ES_App>?
) : SubscriptionFilter
