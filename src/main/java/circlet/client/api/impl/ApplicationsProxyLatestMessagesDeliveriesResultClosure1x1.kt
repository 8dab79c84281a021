/*
 * Converts a JSON element into a Batch of AppMessageDeliveryDTO values by passing it, together
 * with its call context, to parse_Batch_AppMessageDeliveryDTO inside a suspendable function
 * object.
 */
package circlet.client.api.impl

import circlet.client.api.AppMessageDeliveryDTO
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ApplicationsProxyLatestMessagesDeliveriesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<AppMessageDeliveryDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<AppMessageDeliveryDTO> {
        return parse_Batch_AppMessageDeliveryDTO(json, context)
    }
}
