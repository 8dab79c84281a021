/*
 * Parses a JSON result element into a nullable WorkerDTO through parse_WorkerDTO, which takes the
 * element and the call context as arguments.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class WorkerServiceProxyFindResultClosure1x1 : suspend (JsonElement, CallContext) -> WorkerDTO? {
    override suspend fun invoke(json: JsonElement, context: CallContext): WorkerDTO? {
        return parse_WorkerDTO(json, context)
    }
}
