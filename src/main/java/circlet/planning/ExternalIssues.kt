/*
 * Declares the HTTP API through which an external issue tracker app and Space exchange data. The
 * calls cover connecting and disconnecting tracker projects, pushing issue content, statuses and
 * deletions into Space, reading an event queue back out, and linking external issues to commits
 * and code reviews. Most suspend functions become endpoints through their Rest or Http
 * annotations, under the external-issues base path set on the interface. The issuePrefix string
 * recurs in the disconnect, data, status and link calls as the value that names a connected
 * tracker project.
 */
package circlet.planning

import circlet.client.api.CommonIssueFlags
import circlet.client.api.IssueStatus
import circlet.client.api.ProjectIdentifier
import circlet.client.api.RepositoryName
import circlet.client.api.ReviewIdentifier
import circlet.client.api.apps.ApplicationIdentifier
import circlet.client.api.apps.ES_App
import circlet.client.api.apps.ExternalIssueCodeLinkingEventsShape
import circlet.client.api.metrics.ExternalIssueCreationLocation
import circlet.common.permissions.AppFeatureFlag
import circlet.platform.api.Api
import circlet.platform.api.Either
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import platform.common.ApiFlagAnnotation

/**
 * Because this is a const val, its string is inlined into every place that references it.
 */
const val MP_TAG_EXTERNAL_ISSUE_TRACKERS = "External Issue Tracker"

/**
 * Puts the whole interface behind AppFeatureFlag.ExternalIssueTrackers, on top of the
 * CommonIssueFlags.ExternalIssues flag that each method declares on its own.
 */
@HttpApi(
    "external-issues",
    featureFlag = AppFeatureFlag.ExternalIssueTrackers::class
)
interface ExternalIssues : Api {
    /**
     * Works as a batch call: several tracker projects are connected in one request, and the
     * results come back as a list.
     */
    @Rest.Create("external-tracker-projects", "Connect external issue tracker projects")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun connectExternalIssueTrackerProjects(projects: List<ExternalIssueTrackerProjectIn>): List<CreateExternalIssueProjectResult>

    /**
     * Uses the same external-tracker-projects route as connect and query, with the Delete verb;
     * only the issue prefix is passed to select the project.
     */
    @Rest.Delete("external-tracker-projects", "Disconnect external issue tracker project")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun disconnectExternalIssueTrackerProject(issuePrefix: String): Unit

    /**
     * Reads the connected projects for one application, so its results are scoped by the
     * application identifier.
     */
    @Rest.Query("external-tracker-projects", "Get all connected external issue tracker projects")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun getExternalIssueTrackerProjects(
        application: ApplicationIdentifier
    ): List<ExternalIssueTrackerProjectApi>

    /**
     * Has no Rest or Http annotation, unlike the endpoint methods. The prefix list is optional and
     * defaults to null.
     */
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun attachIssueTrackerToSpaceProject(
        application: ApplicationIdentifier,
        project: ProjectIdentifier,
        externalIssuePrefixes: List<String>? = null
    ): Unit

    /**
     * Takes a single prefix to detach, whereas attach accepts a list of prefixes.
     */
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun detachIssueTrackerFromSpaceProject(
        application: ApplicationIdentifier,
        project: ProjectIdentifier,
        externalIssuePrefix: String
    ): Unit

    /**
     * Reads events in batches. fromEtag is nullable, and batchSize caps the number of items in one
     * call. The string defaults in this annotation, Transactions and false, repeat the Kotlin
     * defaults on the parameters below, so the two must be changed together or they will disagree.
     */
    @Http.Get("/events-queue", "Get external issue event queue items")
    @HttpApiDoc("Fetch events about external issues from Space")
    @DefaultParameterValues(
        params = [
            DefaultParameterValues.Param(name = "issueCodeLinkingEventsShape", defaultValue = "Transactions"),
            DefaultParameterValues.Param(name = "includeCommitChanges", defaultValue = "false")
        ]
    )
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun getEventQueueItems(
        fromEtag: Long?,
        batchSize: Int,
        @HttpApiDoc(
            "The shape of the events published as a result of linking external issues to commits and code reviews in Space.\n" +
                "External issues to code linking can be reported from one of the following perspectives:\n" +
                "* Creation or removal of a single link between an issue and a commit or a code review (default);\n" +
                "* Update in a set of commits or code reviews in Space linked to a given external issue;\n" +
                "* Update in a set of external issues linked to a given commit or code review in Space."
        )
        issueCodeLinkingEventsShape: ExternalIssueCodeLinkingEventsShape = ExternalIssueCodeLinkingEventsShape.Transactions,
        includeCommitChanges: Boolean = false
    ): ExternalIssueEventQueueItemsBatch

    /**
     * Pushes issue content as a list of ExternalIssueDataIn, all belonging to the single project
     * named by issuePrefix.
     */
    @Http.Post("/issue-content", "Post external issue data")
    @HttpApiDoc("Provide information about an issue from external issue tracker")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun provideExternalIssuesData(
        issuePrefix: String,
        issues: List<ExternalIssueDataIn>
    ): Unit

    /**
     * Marks issues deleted using their external string ids, scoped by issuePrefix in the same way
     * as provideExternalIssuesData.
     */
    @Http.Post("/mark-issues-as-deleted", "Mark external issues as deleted")
    @HttpApiDoc("Notify Space about issues that were deleted in external issue tracker")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun markExternalIssuesAsDeleted(
        issuePrefix: String,
        issueIds: List<String>
    ): Unit


    /**
     * The add and remove calls for code reviews share one route built from issuePrefix and
     * issueId, and differ only by the Create and Delete verbs. Each call takes a list of review
     * identifiers together with the Space project.
     */
    @Rest.Create("/issues/{issuePrefix}/{issueId}/code-reviews", "Link code reviews to external issue")
    @HttpApiDoc("Add code review links to an existing issue in a project")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun addCodeReviewLinks(
        issuePrefix: String,
        issueId: String,
        project: ProjectIdentifier,
        codeReviewIds: List<ReviewIdentifier>
    ): Unit

    @Rest.Delete("/issues/{issuePrefix}/{issueId}/code-reviews", "Unlink code reviews from external issue")
    @HttpApiDoc("Remove code review links from an existing issue in a project")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun removeCodeReviewLinks(
        issuePrefix: String,
        issueId: String,
        project: ProjectIdentifier,
        codeReviewIds: List<ReviewIdentifier>
    ): Unit

    /**
     * Commit links also name a repository, annotated with RepositoryName, next to the project.
     * Commit ids are plain strings.
     */
    @Rest.Create("/issues/{issuePrefix}/{issueId}/commits", "Link commits to external issue")
    @HttpApiDoc("Add commit links to an existing issue in a project")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun addCommitLinks(
        issuePrefix: String,
        issueId: String,
        project: ProjectIdentifier,
        @RepositoryName repository: String,
        commitIds: List<String>
    ): Unit

    @Rest.Delete("/issues/{issuePrefix}/{issueId}/commits", "Unlink commits from external issue")
    @HttpApiDoc("Remove commit links from an existing issue in a project")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun removeCommitLinks(
        issuePrefix: String,
        issueId: String,
        project: ProjectIdentifier,
        @RepositoryName repository: String,
        commitIds: List<String>
    ): Unit


    /**
     * Replaces or supplies the full status list for the tracker project named by issuePrefix, sent
     * as one POST.
     */
    @Http.Post("/issue-statuses", "Provide all possible statuses for external issues")
    @HttpApiDoc("Provide Space with all possible statuses for external issues for a given project")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun provideExternalIssueStatuses(
        issuePrefix: String,
        statuses: List<ExternalIssueStatusIn>
    ): Unit

    /**
     * The target status is nullable, so a caller can send no status. Application, project and
     * prefix together select which connection the setting applies to.
     */
    @Http.Post("/default-issue-status-for-mr-merge", "Set default target issue status for merge request merge")
    @HttpApiDoc("Set default status to move external issues to when linked merge request is merged in Space")
    @DefaultParameterValues()
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun setDefaultTargetStatusForMergeRequestMerge(
        application: ApplicationIdentifier,
        project: ProjectIdentifier,
        issuePrefix: String,
        targetStatusForMergeRequestMerge: String?
    ): Unit


    @Deprecated("Do not use, will be removed after next cloud & jetbrains.team release")
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun getExternalIssueTrackersForSpaceProject(
        projectId: String
    ): List<ExternalIssueTrackerProjectInternal>

    /**
     * Takes a list of tracker project ids and returns nested lists of status refs.
     */
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun getExternalIssueStatuses(externalIssueTrackerProjectIds: List<String>): List<List<Ref<IssueStatus>>>

    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun getIssueById(id: String): Ref<ExternalIssue>

    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun listExternalIssueTrackers(): List<Ref<ES_App>>

    /**
     * Most inputs are nullable. Only the application and the creation location are required. The
     * result is wrapped in Either rather than returned as a plain String.
     */
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    suspend fun getCreateNewIssueUrl(
        application: ApplicationIdentifier,
        request: CreateExternalIssueRequest?,
        summary: String?,
        description: String?,
        issuePrefix: String?,
        location: ExternalIssueCreationLocation,
        chatChannelType: String?,
    ): Either<String>
}
