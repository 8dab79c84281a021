/*
 * Decodes a JSON reply into a list of JobDTO, passing the call context through to
 * parse_List_JobDTO unchanged.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobServiceProxyListJobs2ResultClosure1x1 : suspend (JsonElement, CallContext) -> List<JobDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : List<JobDTO> = json.parse_List_JobDTO(context)
}
