/*
 * Suspend function object that reads a JSON result as a plain value and returns its boolean
 * content, without consulting the context.
 */
package circlet.ai.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.boolValue

internal class AIProxyGrazieConfiguredResultClosure1x1 : suspend (JsonElement, CallContext) -> Boolean {
    override suspend fun invoke(json: JsonElement, context: CallContext): Boolean {
        return json.asValue().boolValue()
    }
}
