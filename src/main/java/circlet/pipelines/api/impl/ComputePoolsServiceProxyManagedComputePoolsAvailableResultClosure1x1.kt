/*
 * Reads a JSON result as a single boolean value.
 */
package circlet.pipelines.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.boolValue

internal class ComputePoolsServiceProxyManagedComputePoolsAvailableResultClosure1x1 : suspend (JsonElement, CallContext) -> Boolean {
    override suspend fun invoke(json: JsonElement, context: CallContext): Boolean {
        // The JSON must be a plain value, and the context is not used.
        return json.asValue().boolValue()
    }
}
