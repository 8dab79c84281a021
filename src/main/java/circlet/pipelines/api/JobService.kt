/*
 * Looks up a project's jobs through two suspending calls, each guarded by the view-execution right
 * in its annotation.
 */
package circlet.pipelines.api

import circlet.client.api.ProjectIdentifier
import circlet.common.permissions.ViewAutomationExecution
import circlet.platform.api.Api
import circlet.platform.api.annotations.Rights
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The automation jobs of projects.
 */
interface JobService : Api {
    /**
     * The flags are numbered 1 to 3, and each is paired with an on-premise version constant.
     */
    object Flags : ApiFlags("JobService") {
        object CurrentJobRevision : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object JobNavigationImprovements : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object ObsoletePinnedJobs : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }

    @Rights(ViewAutomationExecution::class)
    suspend fun findJobInProject(project: ProjectIdentifier, jobId: String): JobDTO

    @Rights(ViewAutomationExecution::class)
    suspend fun getJobNames(project: ProjectIdentifier, repository: String): List<JobName>
}
