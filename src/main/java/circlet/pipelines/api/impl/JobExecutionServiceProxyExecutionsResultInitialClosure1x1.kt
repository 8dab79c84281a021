/*
 * Parses a JSON element into a plain list of job execution records with the caller's context,
 * rather than into a Batch.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDTO
import circlet.platform.api.CallContext

import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionsResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<JobExecutionDTO> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): List<JobExecutionDTO> =
        json.parse_List_JobExecutionDTO(ctx)
}
