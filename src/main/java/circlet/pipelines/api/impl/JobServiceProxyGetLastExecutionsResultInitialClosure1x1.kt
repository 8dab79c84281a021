package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionInBranchDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the initial response of lastExecutions into a list of executions in branches. */
internal class JobServiceProxyGetLastExecutionsResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<JobExecutionInBranchDTO> {
    /**
     * Parses with the context the caller supplies. Each entry in the list is a job execution in a
     * branch.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<JobExecutionInBranchDTO> =
        json.parse_List_JobExecutionInBranchDTO(context)
}
