/*
 * Holds one webhook of an app as an API-serializable record: its subscriptions, endpoint and auth
 * settings, accepted response codes, retry switch and flag-gated payload options.
 */
package circlet.client.api

import circlet.client.api.apps.ES_App
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * The arenaId defaults to the WebhooksArena prefix, so records built without one carry that arena.
 */
@ApiSerializable
data class WebhookRecord(
    override val id: String,
    override val archived: Boolean,
    val app: Ref<ES_App>,
    val subscriptions: List<SubscriptionDTO>,
    val name: String,
    val description: String?,
    val useAppEndpoint: Boolean,

    val endpoint: EndpointDTO,

    val useAppEndpointAuth: Boolean,

    val endpointAuth: EndpointAuthDTO,

    val enabled: Boolean,
    val acceptedHttpResponseCodes: List<Int>,
    val doRetries: Boolean,

    @ApiFlagAnnotation(WebhooksService.Flags.PayloadFields::class)
    val payloadFields: String?,

    @ApiFlagAnnotation(WebhooksService.Flags.PayloadTemplates::class)
    val payloadTemplate: String?,

    @ApiFlagAnnotation(WebhooksService.Flags.PayloadType::class)
    val payloadType: PayloadType? = null,

    override val arenaId: String = WebhooksArena.prefix
): ARecord {
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, toString and
     * copy.
     */
    override var temporaryId: String? = null
}
