/*
 * Parses a JSON element into a ScriptConfigSerializedModel through the
 * parse_ScriptConfigSerializedModel extension. The class holds no fields, so one instance can
 * serve repeated calls.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ScriptConfigSerializedModel
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobServiceProxyGetGeneratedModelResultClosure1x1 : suspend (JsonElement, CallContext) -> ScriptConfigSerializedModel {
    override suspend fun invoke(json : JsonElement, context : CallContext): ScriptConfigSerializedModel {
        return json.parse_ScriptConfigSerializedModel(context)
    }
}
