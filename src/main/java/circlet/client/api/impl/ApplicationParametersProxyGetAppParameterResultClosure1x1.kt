/*
 * Reads a JSON response as a single value and returns it as a String; the call context is not
 * used.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class ApplicationParametersProxyGetAppParameterResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String {
        return json.asValue().stringValue()
    }
}
