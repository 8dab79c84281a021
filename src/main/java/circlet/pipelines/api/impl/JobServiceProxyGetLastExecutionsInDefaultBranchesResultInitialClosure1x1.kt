package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionInBranchDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the initial response of lastExecutionsInDefaultBranches into a list of executions in branches. */
internal class JobServiceProxyGetLastExecutionsInDefaultBranchesResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<JobExecutionInBranchDTO> {
    /**
     * Parses with the context the caller supplies. The result type matches the lastExecutions
     * initial closure.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<JobExecutionInBranchDTO> =
        json.parse_List_JobExecutionInBranchDTO(context)
}
