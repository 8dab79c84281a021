package circlet.pipelines.api.impl

import circlet.pipelines.api.JobDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the response of projectJobsByIds into a list of jobs. */
internal class JobServiceProxyGetProjectJobsByIdsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<JobDTO> {
    /**
     * Parses with the context the caller supplies. This closure has no channel counterpart.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<JobDTO> =
        json.parse_List_JobDTO(context)
}
