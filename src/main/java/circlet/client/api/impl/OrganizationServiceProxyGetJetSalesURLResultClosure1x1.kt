/*
 * Reads the getJetSalesURL reply as a string. stringValue() runs only when asValue() yields a
 * value; otherwise the closure returns null.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

@Suppress("UNCHECKED_CAST")
internal class OrganizationServiceProxyGetJetSalesURLResultClosure1x1 : suspend (JsonElement, CallContext) -> String? {
    override suspend fun invoke(json: JsonElement, context: CallContext): String? {
        return json.asValue()?.let { it.stringValue() }
    }
}
