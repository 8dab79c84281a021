/*
 * Turns a JSON result into a Batch of AppMessageDeliveryDTO items by delegating to
 * parse_Batch_AppMessageDeliveryDTO and passing the call context along unchanged.
 */
package circlet.client.api.impl

import circlet.client.api.AppMessageDeliveryDTO
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class WebhooksServiceProxyGetLatestDeliveriesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<AppMessageDeliveryDTO> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<AppMessageDeliveryDTO> {
        return parse_Batch_AppMessageDeliveryDTO(json, context)
    }
}
