/*
 * Converts the JSON reply of a scoped create call into a String by unwrapping the element as a
 * JSON value.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

// Reads the string result of a createInScope call.
internal class ProjectSecretsProxyCreateInScopeResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    /**
     * The context is unused.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): String {
        return json.asValue().stringValue()
    }
}
