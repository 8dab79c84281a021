/*
 * Reads the getLicenseActivationURL reply as a string, returning null whenever asValue() finds no
 * plain value in the JSON element.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

@Suppress("UNCHECKED_CAST")
internal class OrganizationServiceProxyGetLicenseActivationURLResultClosure1x1 : suspend (JsonElement, CallContext) -> String? {
    override suspend fun invoke(json: JsonElement, context: CallContext): String? {
        return json.asValue()?.let { it.stringValue() }
    }
}
