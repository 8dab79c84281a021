package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * The filter of a subscription as the server returns it; each subscription kind has its own.
 */
@ApiSerializable
interface SubscriptionFilter
