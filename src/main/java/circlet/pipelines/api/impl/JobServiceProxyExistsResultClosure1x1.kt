package circlet.pipelines.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.boolValue

/**
 * Reads the reply of an exists call as a single JSON value holding a Boolean.
 */
internal class JobServiceProxyExistsResultClosure1x1 : suspend (JsonElement, CallContext) -> Boolean {
    // The context is part of the parser signature but not needed for a plain value
    override suspend fun invoke(json : JsonElement, context : CallContext): Boolean {
        // The reply must be a plain value, not an object or array.
        return json.asValue().boolValue()
    }
}
