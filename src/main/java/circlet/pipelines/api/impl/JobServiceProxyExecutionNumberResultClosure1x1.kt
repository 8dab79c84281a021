package circlet.pipelines.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.longValue

/**
 * Reads the reply of an execution number call as a single JSON value holding a Long.
 */
internal class JobServiceProxyExecutionNumberResultClosure1x1 : suspend (JsonElement, CallContext) -> Long {
    // The context is part of the parser signature but not needed for a plain value
    override suspend fun invoke(json : JsonElement, context : CallContext): Long {
        // The reply must be a plain value, not an object or array.
        return json.asValue().longValue()
    }
}
