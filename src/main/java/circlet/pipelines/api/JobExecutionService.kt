package circlet.pipelines.api

import circlet.common.permissions.AdminAutomationExecution
import circlet.common.permissions.ViewAutomationExecution
import circlet.pipelines.types.LaunchResult
import circlet.platform.api.Api
import circlet.platform.api.annotations.Rights
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The runs of automation jobs.
 */
interface JobExecutionService : Api {
    /**
     * Flags are numbered 1 and 2 in the JobExecutionService set, and each is tied to its own
     * on-premise version.
     */
    object Flags : ApiFlags("JobExecutionService") {
        object Initial : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object CommitInfo : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
    }

    /** The run with this id, or null when there is none. */
    @Rights(ViewAutomationExecution::class)
    suspend fun findExecution(executionId: String): JobExecutionDTO?

    /** Starts the job of a run again on the same revision. */
    @Rights(AdminAutomationExecution::class)
    suspend fun rerun(executionId: String): LaunchResult
}
