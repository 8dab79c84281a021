/*
 * Result parser for the stats call, which reads the JSON reply as a single value and returns its
 * string content.
 */
package circlet.ai.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class AIExperimentalProxyStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context : CallContext) : String {
        return json.asValue().stringValue()
    }
}
