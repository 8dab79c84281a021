/*
 * Returns the JSON result element's string content by reading it as a plain value, which fits the
 * (JsonElement, CallContext) -> String suspend function type.
 */
package circlet.pipelines.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class WorkerServiceProxyCreateResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String {
        return json.asValue().stringValue()
    }
}
