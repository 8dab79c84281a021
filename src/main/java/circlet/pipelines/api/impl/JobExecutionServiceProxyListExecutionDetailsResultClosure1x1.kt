/*
 * Converts a JSON element into a Batch of JobExecutionDTO through a parse extension.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDTO
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class JobExecutionServiceProxyListExecutionDetailsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<JobExecutionDTO> {
    override suspend fun invoke(json : JsonElement, context : CallContext) : Batch<JobExecutionDTO> {
        // The caller's context is handed to the parser unchanged.
        val output = json.parse_Batch_JobExecutionDTO(context)
        return output
    }
}
