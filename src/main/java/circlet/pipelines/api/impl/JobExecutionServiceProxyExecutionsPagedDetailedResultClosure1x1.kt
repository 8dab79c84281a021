/*
 * Converts a JSON element into a Batch of JobExecutionDetailedListItemDTO through a parse
 * extension.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDetailedListItemDTO
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionsPagedDetailedResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<JobExecutionDetailedListItemDTO> {
    override suspend fun invoke(json : JsonElement, context : CallContext) : Batch<JobExecutionDetailedListItemDTO> {
        // The caller's context is passed to the parser unchanged, and no context is created here.
        val output = json.parse_Batch_JobExecutionDetailedListItemDTO(context)
        return output
    }
}
