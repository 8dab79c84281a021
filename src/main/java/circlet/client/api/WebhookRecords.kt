package circlet.client.api

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

/**
 * Where a webhook sends its requests.
 */
@ApiSerializable
data class EndpointDTO(val url: String, val sslVerification: Boolean)

/**
 * How a webhook proves its requests to the endpoint.
 */
@ApiSerializable
sealed class EndpointAuthDTO {
    /**
     * Requests go out with neither a shared secret nor a bearer token.
     */
    @ApiSerializable
    object None : EndpointAuthDTO()

    /**
     * The generated toString of this data class includes secret as plain text.
     */
    @ApiSerializable
    data class SharedSecret(val secret: String) : EndpointAuthDTO()

    /**
     * The generated toString of this data class includes token as plain text.
     */
    @ApiSerializable
    data class Bearer(val token: String) : EndpointAuthDTO()
}

/**
 * A subscription of a webhook to events.
 */
@ApiSerializable
data class SubscriptionDTO(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val subscription: CustomGenericSubscriptionIn
)

/**
 * The form of a webhook's payload.
 */
enum class PayloadType {
    JSON,
    TEMPLATE
}

/**
 * A webhook as it is created or edited.
 */
@ApiSerializable
data class WebhookDTO(
    val name: String,
    val description: String?,
    val enabled: Boolean,
    val endpoint: EndpointDTO?,
    val endpointAuth: EndpointAuthDTO?,
    val acceptedHttpResponseCodes: List<Int>,
    val doRetries: Boolean
)

/**
 * How a webhook's last delivery went.
 */
@ApiSerializable
data class WebhookDeliveryStatusDTO(
    val hasErrors: Boolean,
    val lastSent: KotlinXDateTime?
)
