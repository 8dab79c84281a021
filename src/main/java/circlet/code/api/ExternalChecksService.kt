/*
 * Declares the project-scoped HTTP API through which outside services report status checks on
 * repository revisions and through which clients read them back. Reads come either as a one-shot
 * list or as a channel whose initial value is the current list, followed by change events, bound
 * to a caller-supplied lifetime. Each legacy commit-statuses route is a default method that only
 * forwards its arguments to its external-checks counterpart, so an implementation supplies just
 * the newer methods.
 */
package circlet.code.api

import circlet.client.api.ProjectIdentifier
import circlet.client.api.RepositoryName
import circlet.common.permissions.InternalFeatureFlag
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.HttpApiFeatureFlag
import circlet.platform.api.annotations.OldRestMethod
import circlet.platform.api.annotations.RESTMethodKind
import circlet.platform.api.annotations.Rest
import kotlin.ReplaceWith
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * API for external services integration with the code hosting repositories
 */
@HttpApi(resource = "projects")
interface ExternalChecksService : Api {
    /**
     * BuildId is the flag attached through ApiFlagAnnotation to every taskBuildId below and to the
     * DTO's taskBuildId property.
     */
    object Flags : ApiFlags("ecs") {
        object BuildId : ApiFlag(
            1,
            Flags,
            SpaceOnPremiseVersions.obsolete_v2023_1
        )
    }

    /**
     * Returns the stored checks for one revision as ExternalCheckDTO values, and the deprecated
     * commit-statuses query reuses this result unchanged.
     */
    @Rest.Query("{project}/repositories/{repository}/revisions/{revision}/external-checks", displayName = "Get external checks for a commit")
    @HttpApiDoc("")
    suspend fun getExternalChecksForCommit(project: ProjectIdentifier, @RepositoryName repository: String, revision: String): List<ExternalCheckDTO>

    /**
     * Unlike its neighbours it carries no HTTP annotation; callers get List<ExternalCheckDTO> as
     * the starting value and ExternalCheckChangedEvent items afterwards.
     */
    suspend fun getExternalChecksForCommitChannel(
        lifetime: LifetimeSource,
        project: ProjectIdentifier,
        repository: String,
        revision: String
    ): InitializedChannel<ExternalCheckChangedEvent, List<ExternalCheckDTO>>

    /**
     * Only status, url, service name, task name, task id and the path values are required; branch,
     * changes, taskBuildId, timestamp and description default to null.
     */
    @Rest.Create("{project}/repositories/{repository}/revisions/{revision}/external-checks", displayName = "Report external check status")
    @HttpApiDoc("")
    @DefaultParameterValues
    suspend fun addExternalCheck(
        project: ProjectIdentifier,
        @RepositoryName repository: String,
        branch: String? = null,
        revision: String,
        changes: List<String>? = null,
        executionStatus: ExecutionStatus,
        url: String,
        externalServiceName: String,
        taskName: String,
        taskId: String,
        @ApiFlagAnnotation(cls = Flags.BuildId::class) taskBuildId: String? = null,
        timestamp: Long? = null,
        description: String? = null
    )

    /**
     * Returns no value, so a caller learns the answer only from whether the call completes or
     * throws.
     */
    @Http.Post("{project}/external-checks/check-service", displayName = "Check if current service has permissions to report external checks")
    @HttpApiFeatureFlag(InternalFeatureFlag.InternalHttpApi::class)
    suspend fun checkService(project: ProjectIdentifier)


    @Deprecated(
        replaceWith = ReplaceWith("getExternalChecksForCommit"),
        message = ""
    )
    /**
     * OldRestMethod keeps the legacy method name and kind for this route, and the body simply
     * delegates, so both paths give identical results.
     */
    @OldRestMethod("getCommitStatusesForCommit", kind = RESTMethodKind.QUERY)
    @Rest.Query("{project}/repositories/{repository}/revisions/{revision}/commit-statuses", displayName = "Get commit statuses for a commit")
    @HttpApiDeprecated(
        message = "Use GET /projects/{project}/repositories/{repository}/revisions/{revision}/external-checks",
        since = "2023-10-19",
        hidden = true
    )
    suspend fun getCommitStatusesForCommit(project: ProjectIdentifier, @RepositoryName repository: String, revision: String): List<ExternalCheckDTO> =
        getExternalChecksForCommit(project, repository, revision)

    @Deprecated(
        replaceWith = ReplaceWith("addExternalCheck"),
        message = ""
    )
    @OldRestMethod("addStatus", kind = RESTMethodKind.CREATE)
    @Rest.Create("{project}/repositories/{repository}/revisions/{revision}/commit-statuses", displayName = "Push commit status")
    @DefaultParameterValues
    @HttpApiDoc("")
    @HttpApiDeprecated(
        message = "Use POST /projects/{project}/repositories/{repository}/revisions/{revision}/external-checks",
        since = "2023-10-19",
        hidden = true
    )
    suspend fun addStatus(
        project: ProjectIdentifier,
        @RepositoryName repository: String,
        branch: String? = null,
        revision: String,
        changes: List<String>? = null,
        executionStatus: ExecutionStatus,
        url: String,
        externalServiceName: String,
        taskName: String,
        taskId: String,
        @ApiFlagAnnotation(cls = Flags.BuildId::class) taskBuildId: String? = null,
        timestamp: Long? = null,
        description: String? = null
    ) {
        // Arguments are passed by position in the exact order of addExternalCheck's parameters, so
        // both signatures must change together.
        addExternalCheck(project, repository, branch, revision, changes, executionStatus, url, externalServiceName, taskName, taskId, taskBuildId, timestamp, description)
    }

    @Deprecated(
        replaceWith = ReplaceWith("checkService"),
        message = ""
    )
    @OldRestMethod("checkService", kind = RESTMethodKind.CREATE)
    @Http.Post("{project}/commit-statuses/check-service", displayName = "Check if current service has permissions to push commit statuses")
    @HttpApiDeprecated(
        message = "Use POST /projects/{project}/external-checks/check-service",
        since = "2023-10-19",
        hidden = true
    )
    /**
     * Reaches the same check as checkService through the legacy commit-statuses path.
     */
    suspend fun checkServiceOld(project: ProjectIdentifier) = checkService(project)
}
