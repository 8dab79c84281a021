package circlet.pipelines.api.impl

import circlet.pipelines.api.JobWithLastExecutionDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the initial response of jobsWithLastExecution into a list of jobs with their last execution. */
internal class JobServiceProxyGetJobsWithLastExecutionResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<JobWithLastExecutionDTO> {
    /**
     * Parses with the context the caller supplies, not a new one. The result type matches the
     * jobsForExecutions initial closure.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<JobWithLastExecutionDTO> =
        json.parse_List_JobWithLastExecutionDTO(context)
}
