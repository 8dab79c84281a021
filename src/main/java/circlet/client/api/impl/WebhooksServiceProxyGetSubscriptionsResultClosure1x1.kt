/*
 * Parses a JSON result into a list of SubscriptionDTO entries by handing the element and call
 * context to parse_List_SubscriptionDTO.
 */
package circlet.client.api.impl

import circlet.client.api.SubscriptionDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class WebhooksServiceProxyGetSubscriptionsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<SubscriptionDTO> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): List<SubscriptionDTO> {
        return parse_List_SubscriptionDTO(json, context)
    }
}
