package circlet.pipelines.api.impl

import circlet.pipelines.api.JobWithLastExecutionDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the initial response of jobsForExecutions into a list of jobs with their last execution. */
internal class JobServiceProxyGetJobsForExecutionsResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<JobWithLastExecutionDTO> {
    /**
     * Parses with the context the caller supplies. The channel closures here build a new context
     * for each packet instead.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<JobWithLastExecutionDTO> =
        json.parse_List_JobWithLastExecutionDTO(context)
}
