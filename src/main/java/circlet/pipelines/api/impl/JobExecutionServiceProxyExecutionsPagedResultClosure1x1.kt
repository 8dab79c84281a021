/*
 * Parses a JSON element into a Batch of job execution records using the context supplied by the
 * caller, with no further processing of the result.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDTO
import circlet.platform.api.CallContext

import runtime.batch.Batch
import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionsPagedResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Batch<JobExecutionDTO> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): Batch<JobExecutionDTO> =
        json.parse_Batch_JobExecutionDTO(ctx)
}
