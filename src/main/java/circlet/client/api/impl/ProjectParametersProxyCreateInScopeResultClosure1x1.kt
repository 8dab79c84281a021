/*
 * Reads a JSON result as a single JSON value and returns its string content.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class ProjectParametersProxyCreateInScopeResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json : JsonElement, context : CallContext) : String {
        // Only the JSON element matters here; the call context is ignored.
        return json.asValue().stringValue()
    }
}
