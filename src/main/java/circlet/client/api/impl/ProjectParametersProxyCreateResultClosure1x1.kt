/*
 * Converts a JSON result into a String by treating the element as a JSON value.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class ProjectParametersProxyCreateResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json : JsonElement, context : CallContext) : String {
        // No lookup through the call context happens; the value is read directly.
        return json.asValue().stringValue()
    }
}
