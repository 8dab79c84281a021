/*
 * Reads a JSON result as a nullable string. The element is first taken as a plain value, and if
 * asValue gives null the result is null.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class WebhooksServiceProxyGetVerificationTokenResultClosure1x1 : suspend (JsonElement, CallContext) -> String? {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): String? {
        val value = json.asValue()
        return value?.let { it.stringValue() }
    }
}
