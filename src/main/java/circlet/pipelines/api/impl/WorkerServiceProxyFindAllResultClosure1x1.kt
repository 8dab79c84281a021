/*
 * Parses a JSON result element into a Batch of WorkerDTO items by passing it, with the call
 * context, to parse_Batch_WorkerDTO inside a suspend function object.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerDTO
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class WorkerServiceProxyFindAllResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<WorkerDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<WorkerDTO> {
        return json.parse_Batch_WorkerDTO(context)
    }
}
