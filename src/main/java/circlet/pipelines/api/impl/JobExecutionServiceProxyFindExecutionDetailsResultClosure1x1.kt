/*
 * Converts a JSON element into a JobExecutionDetailsDTO through a parse extension.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDetailsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobExecutionServiceProxyFindExecutionDetailsResultClosure1x1 : suspend (JsonElement, CallContext) -> JobExecutionDetailsDTO {
    override suspend fun invoke(json : JsonElement, context : CallContext) : JobExecutionDetailsDTO {
        // The result type is non-null, unlike the nullable JobExecutionDTO parser in the same
        // package.
        val output = json.parse_JobExecutionDetailsDTO(context)
        return output
    }
}
