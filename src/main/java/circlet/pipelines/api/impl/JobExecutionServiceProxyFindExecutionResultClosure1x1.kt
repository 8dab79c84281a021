/*
 * Converts a JSON element into a JobExecutionDTO, or null, through a parse extension.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobExecutionServiceProxyFindExecutionResultClosure1x1 : suspend (JsonElement, CallContext) -> JobExecutionDTO? {
    override suspend fun invoke(json : JsonElement, context : CallContext) : JobExecutionDTO? {
        // A null from the parser goes straight to the caller.
        val output = json.parse_JobExecutionDTO(context)
        return output
    }
}
