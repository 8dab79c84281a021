/*
 * Reads a JSON reply as one primitive value and returns its string form.
 */
package circlet.ai.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class AIExperimentalProxyLiveMessageResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String {
        // asValue views the element as a primitive; the call context plays no part in this result.
        val primitive = json.asValue()
        return primitive.stringValue()
    }
}
