/*
 * Reads a JSON result as an Int by taking the element as a plain value and calling intValue on it,
 * with no null fallback.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.intValue

internal class WebhooksServiceProxyGetMaxWebhooksCountResultClosure1x1 : suspend (JsonElement, CallContext) -> Int {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Int {
        val value = json.asValue()
        return value.intValue()
    }
}
