/*
 * Turns a JSON result element into a WorkersConfigDTO by passing it, with the call context, to
 * parse_WorkersConfigDTO inside a suspend function object.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkersConfigDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class WorkerServiceProxyConfigResultClosure1x1 : suspend (JsonElement, CallContext) -> WorkersConfigDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): WorkersConfigDTO {
        return json.parse_WorkersConfigDTO(context)
    }
}
