/*
 * Turns a JSON result into a String by reading the element as a plain JSON value.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class ProjectParametersProxyCreateInDefaultBundleDeprecatedResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json : JsonElement, context : CallContext) : String {
        // The call context is not read here; only the JSON element shapes the result.
        return json.asValue().stringValue()
    }
}
