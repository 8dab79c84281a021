/*
 * Turns a JSON result into a Ref to a WebhookRecord as a suspend callable, passing the element and
 * its call context to parse_Ref_WebhookRecord.
 */
package circlet.client.api.impl

import circlet.client.api.WebhookRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class WebhooksServiceProxyCreateWebhookResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<WebhookRecord> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Ref<WebhookRecord> {
        return parse_Ref_WebhookRecord(json, context)
    }
}
