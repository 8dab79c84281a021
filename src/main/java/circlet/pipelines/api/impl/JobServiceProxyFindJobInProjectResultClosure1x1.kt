/*
 * Parses a JSON element into a JobDTO by calling the parse_JobDTO extension on it with the given
 * call context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobServiceProxyFindJobInProjectResultClosure1x1 : suspend (JsonElement, CallContext) -> JobDTO {
    override suspend fun invoke(json : JsonElement, context : CallContext): JobDTO {
        return json.parse_JobDTO(context)
    }
}
