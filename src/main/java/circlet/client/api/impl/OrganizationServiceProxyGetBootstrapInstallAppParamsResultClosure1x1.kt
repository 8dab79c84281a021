/*
 * Reads the getBootstrapInstallAppParams reply as text. asValue() gives the element as a plain
 * value or null, and only a non-null value goes through stringValue().
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

@Suppress("UNCHECKED_CAST")
internal class OrganizationServiceProxyGetBootstrapInstallAppParamsResultClosure1x1 : suspend (JsonElement, CallContext) -> String? {
    override suspend fun invoke(json: JsonElement, context: CallContext): String? {
        return json.asValue()?.let { it.stringValue() }
    }
}
