/*
 * Converts the JSON reply of the plain create call into a String, unwrapping the element as a
 * value first.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

// Reads the string result of a create call.
internal class ProjectSecretsProxyCreateResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String {
        return json.asValue().stringValue()
    }
}
