/*
 * Converts a JSON result into a SubscriptionDTO as a suspend callable, handing the element and
 * call context to parse_SubscriptionDTO.
 */
package circlet.client.api.impl

import circlet.client.api.SubscriptionDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class WebhooksServiceProxyAddSubscriptionResultClosure1x1 : suspend (JsonElement, CallContext) -> SubscriptionDTO {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): SubscriptionDTO {
        return parse_SubscriptionDTO(json, context)
    }
}
