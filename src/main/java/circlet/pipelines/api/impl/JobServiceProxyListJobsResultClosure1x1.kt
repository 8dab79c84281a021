/*
 * Decodes a JSON reply into a Batch of JobDTO by passing it and the call context to
 * parse_Batch_JobDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobDTO
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class JobServiceProxyListJobsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<JobDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : Batch<JobDTO> = json.parse_Batch_JobDTO(context)
}
