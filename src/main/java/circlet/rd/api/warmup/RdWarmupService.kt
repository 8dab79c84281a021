/*
 * Remote API for warmup executions, served over HTTP under "rd/warmups". It lists devfiles at a
 * revision, starts a run for one devfile, pages through existing executions, looks one up by id,
 * stops and deletes it, and streams its step statuses. Executions are handed back as Refs to
 * Rd_WarmupExec rather than as full objects.
 */
package circlet.rd.api.warmup

import circlet.client.api.ProjectIdentifier
import circlet.common.permissions.CreateDevEnvironments
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.DefaultParameterValues.Param
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.Rights
import circlet.rd.api.RdWorkspaceService
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlagAnnotation
import runtime.batch.Batch
import runtime.batch.BatchInfo

@HttpApi("rd/warmups")
interface RdWarmupService : Api {

    @Rights(CreateDevEnvironments::class)
    suspend fun listDevfilesForWarmup(projectIdentifier: ProjectIdentifier, repositoryName: String, revision: String): List<DevfileForWarmup>

    /**
     * Starts a warmup for one devfile at the given branch and revision, and returns a reference to
     * the new execution.
     */
    @Rights(CreateDevEnvironments::class)
    suspend fun run(
        projectIdentifier: ProjectIdentifier,
        repositoryName: String,
        branch: String,
        revision: String,
        devfile: String,
    ): Ref<Rd_WarmupExec>

    /**
     * The empty path serves this call at the "rd/warmups" base path itself. The three filters
     * default to "null" so HTTP callers may leave them out, matching the Kotlin defaults.
     */
    @Rights(CreateDevEnvironments::class)
    @Http.Get(path = "", displayName = "Get available warmup executions")
    @DefaultParameterValues(
        params =
        [
            Param(name = "branch", defaultValue = "null"),
            Param(name = "ideTypeId", defaultValue = "null"),
            Param(name = "statuses", defaultValue = "null")
        ]
    )
    /**
     * batchInfo selects the page, and the optional branch, IDE type and status filters narrow the
     * listing.
     */
    suspend fun listWarmupExecutions(
        batchInfo: BatchInfo,
        projectIdentifier: ProjectIdentifier,
        repositoryName: String,
        branch: String? = null,
        ideTypeId: String? = null,
        statuses: List<WarmupExecutionStatus>? = null
    ): Batch<Ref<Rd_WarmupExec>>

    /**
     * Takes the execution id as a plain String, not a Ref.
     */
    @Rights(CreateDevEnvironments::class)
    suspend fun stopAndDelete(warmupExecId: String)

    /**
     * Nullable result, so callers must handle an id that matches no execution.
     */
    @Rights(CreateDevEnvironments::class)
    suspend fun getById(warmupExecId: String): Ref<Rd_WarmupExec>?

    @ApiFlagAnnotation(RdWorkspaceService.Flags.LogsTab::class)
    suspend fun warmupStepsStatuses(lifetime: LifetimeSource, warmupExecId: String): InitializedChannel<WarmupStepsStatuses, WarmupStepsStatuses>
}
