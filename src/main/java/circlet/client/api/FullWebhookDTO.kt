/*
 * Pairs a webhook record reference with its delivery status, which may be null.
 */
package circlet.client.api

import circlet.platform.api.Ref

data class FullWebhookDTO(val webhook : Ref<WebhookRecord>, val status : WebhookDeliveryStatusDTO?)
