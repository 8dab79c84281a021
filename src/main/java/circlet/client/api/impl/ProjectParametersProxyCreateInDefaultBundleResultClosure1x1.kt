/*
 * Converts a JSON result into a String by reading the element as a single JSON value.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class ProjectParametersProxyCreateInDefaultBundleResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json : JsonElement, context : CallContext) : String {
        // The context argument goes unused in this conversion.
        return json.asValue().stringValue()
    }
}
