/*
 * Decodes a JSON reply into a WorkerExecutionHistoryDTO through parse_WorkerExecutionHistoryDTO,
 * using the CallContext the caller passes in rather than building one.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerExecutionHistoryDTO
import circlet.platform.api.CallContext

import runtime.json.JsonElement

internal class JobExecutionServiceProxyWorkerStepExecutionsResultClosure1x1 : suspend (JsonElement, CallContext) -> WorkerExecutionHistoryDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): WorkerExecutionHistoryDTO = json.parse_WorkerExecutionHistoryDTO(context)
}
