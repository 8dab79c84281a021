/*
 * Input for a generic subscription: a subject code, its filters and the event type codes.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CustomGenericSubscriptionIn(
    val subjectCode: String,
    val filters: List<SubscriptionFilterIn>,
    val eventTypeCodes: List<String>
)
