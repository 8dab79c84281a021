/*
 * Declares the issue-tracking API as one interface: each method pairs a suspend signature with
 * annotations naming the rights it requires, an optional HTTP route and defaults, and an optional
 * API flag that gates it. Only the issues query has a body, and it forwards every filter
 * positionally to findIssues, so those two signatures have to change together. The nested Flags
 * object supplies the numeric flag ids that ApiFlagAnnotation refers to throughout the interface,
 * and a gated method or parameter should only be used once its flag is known to be supported. Live
 * methods take a LifetimeSource and return channels whose initial value and updates share one
 * type. LazyIssueRef is the lightweight result of the lazy search.
 */
package circlet.planning

import circlet.client.api.AttachmentIn
import circlet.client.api.ChatHistoryRange
import circlet.client.api.DescriptionDiff
import circlet.client.api.EntityHit
import circlet.client.api.FTSQueryFilter
import circlet.client.api.ImportMetadata
import circlet.client.api.ImportTransactionRecord
import circlet.client.api.IssueIdentifier
import circlet.client.api.IssueStatus
import circlet.client.api.IssueStatusIdentifier
import circlet.client.api.IssueViewIdentifier
import circlet.client.api.IssueViewIn
import circlet.client.api.LoadDirection
import circlet.client.api.MessageForImport
import circlet.client.api.MessageLink
import circlet.client.api.MessagesRangePosition
import circlet.client.api.PrincipalIn
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.RepositoryName
import circlet.client.api.ReviewIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TotalUnread
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldInputValue
import circlet.client.api.fields.CustomFieldValue
import circlet.client.api.search.IssueSearchExpression
import circlet.client.api.search.IssueSystemFieldEnum
import circlet.client.api.search.SearchApiFlags
import circlet.client.api.search.SearchExpression
import circlet.common.permissions.AppFeatureFlag
import circlet.common.permissions.CreateIssues
import circlet.common.permissions.EditIssues
import circlet.common.permissions.ImportIssues
import circlet.common.permissions.ManageIssues
import circlet.common.permissions.ManageTags
import circlet.common.permissions.RestoreIssues
import circlet.common.permissions.ViewBoard
import circlet.common.permissions.ViewIssues
import circlet.common.permissions.ViewProject
import circlet.planning.search.QuickFilterIdentifier
import circlet.planning.search.UpdatedIssueViewIn
import circlet.platform.api.AdditionalRefsAllowed
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.SyncBatchInfo
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.HttpApiFeatureFlag
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import circlet.platform.api.serialization.ApiSerializable

import kotlin.ReplaceWith

import kotlinx.coroutines.channels.ReceiveChannel

import libraries.coroutines.extra.LifetimeSource

import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batch.SyncBatch

/**
 * The resource string is empty, so every routed method spells out its full path, most of them
 * under projects/{project}/planning. Methods with no Http or Rest annotation still belong to this
 * contract but declare no route here, and several of them declare no Rights annotation either.
 */
@HttpApi(resource = "")
interface Issues : Api {
    /**
     * Searches across an array of projects, unlike findIssues, which takes one project. The first
     * eight parameters have no defaults. The optional filters default to null here, whereas the
     * project-scoped queries default their lists to empty, so a caller moving between the two has
     * to convert nulls and empty lists accordingly.
     */
    @Rights(ViewIssues::class)
    suspend fun issuesFTS(batchInfo: BatchInfo,
                          projects: Array<ProjectIdentifier>,
                          assigneeId: Array<ProfileIdentifier>,
                          createdByProfileId: ProfileIdentifier?,
                          statuses: Array<String>,
                          query: String?,
                          sorting: IssuesSorting,
                          descending: Boolean,
                          tags: List<String>? = null,
                          customFields: List<String>? = null,
                          importTransaction: String? = null,
                          creationTimeFrom: KotlinXDateTime? = null,
                          creationTimeTo: KotlinXDateTime? = null,
                          dueDateFrom: KotlinXDate? = null,
                          dueDateTo: KotlinXDate? = null,
                          topics: List<String>? = null): Batch<Ref<Issue>>


    /**
     * Each DefaultParameterValues entry refers to a parameter only by its string name, so renaming
     * a Kotlin parameter also means renaming its entry. Worked example of the tag merge in the
     * body: tags ["a"] with tagId "b" forwards ["a", "b"], while tagId null forwards just ["a"].
     * batchInfo, project, sorting and descending have no entry and no Kotlin default.
     */
    @Rest.Query(path = "projects/{project}/planning/issues")
    @HttpApiDoc("Search existing issues in a project. Parameters are applied as 'AND' filters.")
    @Rights(ViewIssues::class)
    @DefaultParameterValues(
        params = [
            DefaultParameterValues.Param(name = "assigneeId", defaultValue = "arrayOf()"),
            DefaultParameterValues.Param(name = "createdByProfileId", defaultValue = "null"),
            DefaultParameterValues.Param(name = "createdBy", defaultValue = "listOf()"),
            DefaultParameterValues.Param(name = "statuses", defaultValue = "arrayOf()"),
            DefaultParameterValues.Param(name = "tagId", defaultValue = "null"),
            DefaultParameterValues.Param(name = "query", defaultValue = "null"),
            DefaultParameterValues.Param(name = "tags", defaultValue = "listOf()"),
            DefaultParameterValues.Param(name = "sprints", defaultValue = "listOf()"),
            DefaultParameterValues.Param(name = "boards", defaultValue = "listOf()"),
            DefaultParameterValues.Param(name = "customFields", defaultValue = "null"),
            DefaultParameterValues.Param(name = "importTransaction", defaultValue = "null"),
            DefaultParameterValues.Param(name = "creationTimeFrom", defaultValue = "null"),
            DefaultParameterValues.Param(name = "creationTimeTo", defaultValue = "null"),
            DefaultParameterValues.Param(name = "dueDateFrom", defaultValue = "null"),
            DefaultParameterValues.Param(name = "dueDateTo", defaultValue = "null"),
            DefaultParameterValues.Param(name = "topics", defaultValue = "null"),
            DefaultParameterValues.Param(name = "grouping", defaultValue = "null"),
            DefaultParameterValues.Param(name = "deployment", defaultValue = "null")
        ]
    )
    /**
     * The REST query endpoint declares its defaults twice, once as Kotlin defaults and once in
     * DefaultParameterValues. When a default changes, both places have to change together. Note
     * that topics is accepted here but never forwarded, as findIssues has no topics filter.
     */
    suspend fun issues(
        batchInfo: BatchInfo,
        project: ProjectIdentifier,
        assigneeId: Array<ProfileIdentifier> = emptyArray(),
        @HttpApiDeprecated("Use createdBy instead", since = "2022-05-01")
        createdByProfileId: ProfileIdentifier? = null,
        createdBy: List<PrincipalIn> = emptyList(),
        statuses: Array<String> = emptyArray(),
        @HttpApiDeprecated("Use tags instead", since = "2021-09-02")
        tagId: String? = null,
        query: String? = null,
        sorting: IssuesSorting,
        descending: Boolean,
        tags: List<String> = emptyList(),
        sprints: List<SprintIdentifier> = emptyList(),
        boards: List<BoardIdentifier> = emptyList(),
        customFields: List<String>? = null,
        importTransaction: String? = null,
        creationTimeFrom: KotlinXDateTime? = null,
        creationTimeTo: KotlinXDateTime? = null,
        dueDateFrom: KotlinXDate? = null,
        dueDateTo: KotlinXDate? = null,
        topics: List<String>? = null,
        grouping: IssueListGrouping? = null,
        deployment: String? = null
    ): Batch<Ref<Issue>> {
        // This delegates to findIssues. The deprecated tagId is passed along among the tags; the
        // topics filter is not, as findIssues has no place for it, and subscribers keep their
        // default. Arguments are positional and their order has to match the findIssues signature
        // exactly.
        return findIssues(
            batchInfo,
            project,
            assigneeId,
            createdByProfileId,
            createdBy,
            statuses,
            query,
            sorting,
            descending,
            tags + listOfNotNull(tagId),
            sprints,
            boards,
            customFields,
            importTransaction,
            creationTimeFrom,
            creationTimeTo,
            dueDateFrom,
            dueDateTo,
            grouping,
            deployment
        )
    }

    /**
     * Callers have to check SyncApi before calling. The batch returns only issues whose etag is
     * greater than the one given in SyncBatchInfo.
     */
    @Rights(ViewIssues::class)
    @ApiFlagAnnotation(Flags.SyncApi::class)
    @Http.Get(path = "projects/{project}/planning/issues/sync-batch", displayName = "Get sync batch")
    @HttpApiDoc("Get issues in specified project for synchronization with third-party system. Issues with etag greater than specified value are returned. Read more in the [documentation](https://www.jetbrains.com/help/space/sync-api.html).")
    @DefaultParameterValues()
    suspend fun getSyncBatch(batchInfo: SyncBatchInfo, project: ProjectIdentifier): SyncBatch<Ref<Issue>>

    /**
     * This requires both ViewIssues and ViewBoard. currentBoard and currentSprint are required
     * strings. withSprintIssuesOnTop is required and has no default.
     */
    @Rights(ViewIssues::class, ViewBoard::class)
    suspend fun backlogIssues(
        batchInfo: BatchInfo,
        project: ProjectIdentifier,
        currentBoard: String,
        currentSprint: String,
        sprints: List<SprintIdentifier> = emptyList(),
        boards: List<BoardIdentifier> = emptyList(),
        assigneeId: Array<ProfileIdentifier> = emptyArray(),
        @HttpApiDeprecated("Use createdBy instead", since = "2022-05-01")
        createdByProfileId: ProfileIdentifier? = null,
        createdBy: List<PrincipalIn> = emptyList(),
        statuses: Array<String> = emptyArray(),
        @HttpApiDeprecated("Use tags instead", since = "2021-09-02")
        tagId: String? = null,
        query: String? = null,
        sorting: IssuesSorting,
        descending: Boolean,
        withSprintIssuesOnTop: Boolean,
        tags: List<String> = emptyList(),
        customFields: List<String>? = null,
        creationTimeFrom: KotlinXDateTime? = null,
        creationTimeTo: KotlinXDateTime? = null,
        dueDateFrom: KotlinXDate? = null,
        dueDateTo: KotlinXDate? = null,
        deployment: String? = null,
        subscribers: List<PrincipalIn> = emptyList())
            : Batch<Ref<Issue>>

    /**
     * All issue list queries funnel into this one. assigneeId, createdByProfileId, statuses,
     * query, sorting and descending have no defaults, so every caller has to supply them.
     */
    @Rights(ViewIssues::class)
    suspend fun findIssues(
        batchInfo: BatchInfo,
        project: ProjectIdentifier,
        assigneeId: Array<ProfileIdentifier>,
        createdByProfileId: ProfileIdentifier?,
        createdBy: List<PrincipalIn> = emptyList(),
        statuses: Array<String>,
        query: String?,
        sorting: IssuesSorting,
        descending: Boolean,
        tags: List<String> = emptyList(),
        sprints: List<SprintIdentifier> = emptyList(),
        boards: List<BoardIdentifier> = emptyList(),
        customFields: List<String>? = null,
        importTransaction: String? = null,
        creationTimeFrom: KotlinXDateTime? = null,
        creationTimeTo: KotlinXDateTime? = null,
        dueDateFrom: KotlinXDate? = null,
        dueDateTo: KotlinXDate? = null,
        grouping: IssueListGrouping? = null,
        deployment: String? = null,
        subscribers: List<PrincipalIn> = emptyList()
    ): Batch<Ref<Issue>>

    /**
     * A null expression is allowed. By default results are sorted by UPDATED in descending order.
     */
    @HttpApiDoc("Search existing issues in a project.")
    @Rights(rights = [ViewIssues::class])
    @ApiFlagAnnotation(Flags.IssuesSearchExpression::class)
    suspend fun issuesSearch(
        expression: IssueSearchExpression? = null,
        sorting: IssuesSorting = IssuesSorting.UPDATED,
        descending: Boolean = true,
        grouping: IssueListGrouping? = null,
        batchInfo: BatchInfo
    ): Batch<Ref<Issue>>

    /**
     * This returns only project and issue id pairs, not resolved Refs. The expression is required
     * here, unlike in issuesSearch.
     */
    @Rights(rights = [ViewIssues::class])
    @ApiFlagAnnotation(Flags.IssuesSearchLazyRefs::class)
    suspend fun issuesSearchLazyRefs(
        batchInfo: BatchInfo,
        sorting: IssuesSorting,
        descending: Boolean,
        grouping: IssueListGrouping?,
        expression: IssueSearchExpression
    ): Batch<LazyIssueRef>


    /**
     * Returns nothing, so a caller that needs the stored view has to read it back through
     * issueViews or issueViewsLive. It shares the IssuesSearchExpression flag with issuesSearch
     * and the other saved view calls.
     */
    @HttpApiDoc("Save search expression")
    @Rights(rights = [ViewIssues::class])
    @ApiFlagAnnotation(Flags.IssuesSearchExpression::class)
    suspend fun newIssueView(issueView: IssueViewIn)

    /**
     * The initial array and every later update have the same shape.
     */
    @HttpApiDoc("Get all search expressions live")
    @Rights(rights = [ViewIssues::class])
    @ApiFlagAnnotation(Flags.IssuesSearchExpression::class)
    suspend fun issueViewsLive(lifetime: LifetimeSource, project: ProjectIdentifier?): InitializedChannel<Array<Ref<IssueView>>, Array<Ref<IssueView>>>

    /**
     * One-shot counterpart of issueViewsLive. A null project is accepted, and the result is a
     * plain array of Refs with no paging parameter.
     */
    @HttpApiDoc("Get all search expressions")
    @Rights(rights = [ViewIssues::class])
    @ApiFlagAnnotation(Flags.IssuesSearchExpression::class)
    suspend fun issueViews(project: ProjectIdentifier?): Array<Ref<IssueView>>

    /**
     * Unlike the view reads, this declares no Rights annotation. The project is nullable, matching
     * the nullable project that the view listing calls accept.
     */
    @HttpApiDoc("Delete an issue view")
    @ApiFlagAnnotation(Flags.IssuesSearchExpression::class)
    suspend fun deleteIssueView(projectIdentifier: ProjectIdentifier?, issueViewIdentifier: IssueViewIdentifier)

    /**
     * Only the name is a parameter, so this call cannot change the stored search expression
     * itself.
     */
    @HttpApiDoc("Update an issue view")
    @ApiFlagAnnotation(Flags.IssuesSearchExpression::class)
    suspend fun updateIssueView(projectIdentifier: ProjectIdentifier?, issueViewIdentifier: IssueViewIdentifier, name: String)

    /**
     * Gated by SavedSearchExpression rather than IssuesSearchExpression, like the quick filter
     * order calls that follow. One list of UpdatedIssueViewIn carries both order and detail
     * changes, according to its doc string.
     */
    @HttpApiDoc("Update order and detail of issue view")
    @ApiFlagAnnotation(Flags.SavedSearchExpression::class)
    suspend fun updateSavedSearchesWithOrder(projectIdentifier: ProjectIdentifier?, updatedQuickFilters: List<UpdatedIssueViewIn>)

    /**
     * Returns the current order as a list of QuickFilterIdentifier. setOrderedQuickFilters writes
     * the same shape, and orderedQuickFiltersLive streams it as arrays.
     */
    @HttpApiDoc("Query order for quick filters")
    @ApiFlagAnnotation(Flags.SavedSearchExpression::class)
    suspend fun getOrderedQuickFilters(projectIdentifier: ProjectIdentifier?): List<QuickFilterIdentifier>

    /**
     * The signature takes the whole list and has no per-item move, so callers send the full
     * sequence they want stored.
     */
    @HttpApiDoc("Update query order for quick filters")
    @ApiFlagAnnotation(Flags.SavedSearchExpression::class)
    suspend fun setOrderedQuickFilters(projectIdentifier: ProjectIdentifier?, quickFilters: List<QuickFilterIdentifier>)

    /**
     * Keyed by profile rather than by project. from and to are KotlinXDate values, which are dates
     * rather than timestamps, and results are paged by batchInfo into an ActivityIssuesWithStats.
     */
    @Rights(ViewIssues::class)
    suspend fun issuesForActivityFeed(batchInfo: BatchInfo, profile: ProfileIdentifier, from: KotlinXDate, to: KotlinXDate): ActivityIssuesWithStats

    /**
     * The path segment number:{number} holds an Int, which sets this route apart from the
     * {issueId} route that getIssue declares under the same prefix.
     */
    @Rest.Get(path = "projects/{project}/planning/issues/number:{number}")
    @HttpApiDoc("Find an existing issue by a given number in a project")
    @Rights(ViewIssues::class)
    @DefaultParameterValues(
        params = [
            DefaultParameterValues.Param(name = "resolveAlias", defaultValue = "false"),
            DefaultParameterValues.Param(name = "withDeleted", defaultValue = "null")
        ]
    )
    /**
     * withDeleted is a nullable Boolean, and null is distinct from false in what gets sent.
     * resolveAlias defaults to false.
     */
    suspend fun issueByNumber(project: ProjectIdentifier, number: Int, resolveAlias: Boolean = false, withDeleted: Boolean? = null): Ref<Issue>

    /**
     * withDeleted defaults to null here, whereas findIssue defaults it to true.
     */
    @Rest.Get("projects/{project}/planning/issues/{issueId}")
    @HttpApiDoc("Retrieve issue by identifier. To retrieve multiple issues at once, use [Get issues by identifiers](/extensions/httpApiPlayground?resource=issues&parent-resource=issues&endpoint=http_post_get-by-ids) (`/issues/get-by-ids`)")
    @Rights(ViewIssues::class)
    @DefaultParameterValues(
        params = [DefaultParameterValues.Param(name = "withDeleted", defaultValue = "null")]
    )
    /**
     * issueId is an IssueIdentifier, so this one route serves each identifier form that type
     * accepts. The null in DefaultParameterValues matches the Kotlin default.
     */
    suspend fun getIssue(project: ProjectIdentifier, issueId: IssueIdentifier, withDeleted: Boolean? = null): Ref<Issue>

    /**
     * Unlike getIssue, this includes deleted issues by default.
     */
    @Rights(ViewIssues::class)
    suspend fun findIssue(project: ProjectIdentifier, issueId: IssueIdentifier, withDeleted: Boolean = true): Ref<Issue>

    /**
     * The result is nullable, so a URL that matches no issue can yield null.
     */
    @Rights(ViewIssues::class)
    suspend fun issueByUrl(issueUrl: String, withDeleted: Boolean? = null): Ref<Issue>?

    @Rights(ViewIssues::class)
    @Http.Post("issues/get-by-ids", displayName = "Get issues by identifiers", generatedFunctionName = "getIssuesByIdentifiers")
    @HttpApiDoc("Retrieve list of issues by identifiers. Issues can belong to different projects. Up to 100 issues can be retrieved within a single request. See also [Get all issues](/extensions/httpApiPlayground?resource=projects_xxx_planning_issues&endpoint=rest_query) (`/projects/{project}/planning/issues`)")
    @DefaultParameterValues(
        params = [DefaultParameterValues.Param(name = "withDeleted", defaultValue = "null")]
    )
    /**
     * The API documentation caps a single request at 100 identifiers.
     */
    suspend fun issuesByIdentifiers(issueIdentifiers: List<IssueIdentifier>, withDeleted: Boolean? = null): List<Ref<Issue>>

    /**
     * This is gated behind EasyTimeTracking and takes no project, so the identifier alone has to
     * be enough to locate the issue.
     */
    @Rights(ViewIssues::class)
    @Http.Get("issues", displayName = "Get issue", generatedFunctionName = "getIssue")
    @HttpApiDoc("Retrieve an issue by its identifier")
    @DefaultParameterValues()
    @ApiFlagAnnotation(Flags.EasyTimeTracking::class)
    suspend fun issueByIdentifier(issueId: IssueIdentifier): Ref<Issue>

    /**
     * An empty types list is the default.
     */
    @Rights(ViewIssues::class)
    suspend fun issueEventsLive(lifetime: LifetimeSource, projects: List<ProjectIdentifier>, types: List<IssueEventType> = emptyList()): ReceiveChannel<IssueEvent>

    /**
     * Searches member profiles by term within one project and pages them with batchInfo.
     * getDismissedIssueCreators has an identical signature and rights.
     */
    @Rights(ViewIssues::class)
    suspend fun getDismissedIssueAssignees(batchInfo: BatchInfo, project: ProjectIdentifier, term: String): Batch<Ref<TD_MemberProfile>>

    /**
     * Mirrors getDismissedIssueAssignees in its parameters, rights, paging and result type.
     */
    @Rights(ViewIssues::class)
    suspend fun getDismissedIssueCreators(batchInfo: BatchInfo, project: ProjectIdentifier, term: String): Batch<Ref<TD_MemberProfile>>

    /**
     * attachments is the only defaulted list here that is also nullable, so callers may pass
     * either null or an empty list. tags, checklists and sprints are plain strings here, whereas
     * newIssueDraftV2 takes typed identifiers for the same data.
     */
    @Rest.Create(path = "projects/{project}/planning/issues")
    @HttpApiDoc("Create a new issue in a project")
    @Rights(CreateIssues::class)
    @DefaultParameterValues(
        params = [
            DefaultParameterValues.Param(name = "tags", defaultValue = "listOf()"),
            DefaultParameterValues.Param(name = "checklists", defaultValue = "listOf()"),
            DefaultParameterValues.Param(name = "sprints", defaultValue = "listOf()"),
            DefaultParameterValues.Param(name = "attachments", defaultValue = "listOf()"),
            DefaultParameterValues.Param(name = "fromMessage", defaultValue = "null"),
            DefaultParameterValues.Param(name = "customFields", defaultValue = "null"),
            DefaultParameterValues.Param(name = "parents", defaultValue = "null")
        ]
    )
    /**
     * Only tags, checklists, sprints, attachments, fromMessage, customFields and parents have
     * defaults. The remaining parameters are required, although description, assignee and dueDate
     * accept null. The return type is nullable, so callers have to handle a null Ref.
     */
    suspend fun newIssue(project: ProjectIdentifier,
                         title: String,
                         description: String?,
                         assignee: ProfileIdentifier?,
                         status: String,
                         dueDate: KotlinXDate?,
                         tags: List<String> = emptyList(),
                         checklists: List<String> = emptyList(),
                         sprints: List<SprintIdentifier> = emptyList(),
                         attachments: List<AttachmentIn>? = emptyList(),
                         fromMessage: MessageLink? = null,
                         customFields: List<CustomFieldInputValue>? = null,
                         parents: List<IssueIdentifier>? = null
    ): Ref<Issue>?

    @Rights(RestoreIssues::class)
    @Http.Post(path = "projects/{project}/planning/issues/{issueId}/restore", displayName = "Restore issue")
    @HttpApiDoc("Restore an issue in a project")
    @DefaultParameterValues()
    suspend fun restoreIssue(project: ProjectIdentifier, issueId: IssueIdentifier)

    /**
     * Every parameter except project has a default, so a draft can start out empty, with title as
     * an empty string. backlogs is also gated by BacklogDraftEdit. The returned draft Ref is the
     * handle that editIssueDraftV2, deleteIssueDraftV2 and newIssueFromDraftV2 later take as an
     * IssueDraftIdentifier.
     */
    @HttpApiDoc("Create a new issue draft")
    @ApiFlagAnnotation(Flags.IssueDraftsV2::class)
    @AdditionalRefsAllowed
    suspend fun newIssueDraftV2(
        project: ProjectIdentifier,
        status: IssueStatusIdentifier? = null,
        title: String = "",
        description: String? = null,
        attachments: List<AttachmentIn> = listOf(),
        assignee: ProfileIdentifier? = null,
        dueDate: KotlinXDate? = null,
        tags: List<PlanningTagIdentifier> = listOf(),
        checklists: List<ChecklistIdentifier> = listOf(),
        sprints: List<SprintIdentifier> = listOf(),
        @ApiFlagAnnotation(Flags.BacklogDraftEdit::class)
        backlogs: List<BacklogIdentifier> = listOf(),
        parents: List<IssueIdentifier> = listOf(),
        customFields: List<CustomFieldInputValue> = listOf(),
        fromMessage: MessageLink? = null
        ): Ref<IssueDraft>

    /**
     * Takes only the source issue, with no project parameter, and returns a new draft Ref under
     * CloneIssueOnServer. From there the draft is edited and turned into an issue through the same
     * calls as any other draft.
     */
    @HttpApiDoc("Create a new issue draft based on an issue")
    @ApiFlagAnnotation(Flags.CloneIssueOnServer::class)
    @AdditionalRefsAllowed
    suspend fun newIssueDraftFromIssue(
        issue: IssueIdentifier
    ): Ref<IssueDraft>


    /**
     * Every KOption parameter separates "not sent" (none) from "set to null or empty". That lets a
     * client patch one field of a draft without resending the others. attachmentsModifications is
     * a plain list in which empty means no change.
     */
    @HttpApiDoc("Edit an existing issue draft")
    @ApiFlagAnnotation(Flags.IssueDraftsV2::class)
    suspend fun editIssueDraftV2(
        draftId: IssueDraftIdentifier,
        project: KOption<ProjectIdentifier?> = KOption.none,
        status: KOption<IssueStatusIdentifier?> = KOption.none,
        title: KOption<String> = KOption.none,
        description: KOption<String?> = KOption.none,
        @HttpApiDeprecated("avoid setting attachments, send modifications instead", since = "2023-08-25")
        attachments: KOption<List<AttachmentIn>?> = KOption.none,
        @ApiFlagAnnotation(Flags.DraftAttachmentModifications::class)
        attachmentsModifications: List<AttachmentsModification> = emptyList(),
        assignee: KOption<ProfileIdentifier?> = KOption.none,
        dueDate: KOption<KotlinXDate?> = KOption.none,
        tags: KOption<List<PlanningTagIdentifier>?> = KOption.none,
        checklists: KOption<List<ChecklistIdentifier>?> = KOption.none,
        sprints: KOption<List<SprintIdentifier>?> = KOption.none,
        @ApiFlagAnnotation(Flags.BacklogDraftEdit::class)
        backlogs: KOption<List<BacklogIdentifier>?> = KOption.none,
        parents: KOption<List<IssueIdentifier>?> = KOption.none,
        customFields: KOption<List<CustomFieldInputValue>?> = KOption.none,
        fromMessage: KOption<MessageLink?> = KOption.none,
        @ApiFlagAnnotation(Flags.IssueDraftsCodeChanges::class) codeReviewsToAdd: KOption<List<ReviewIdentifier>?> = KOption.none,
        @ApiFlagAnnotation(Flags.IssueDraftsCodeChanges::class) codeReviewsToRemove: KOption<List<ReviewIdentifier>?> = KOption.none,
        @ApiFlagAnnotation(Flags.IssueDraftsCodeChanges::class) commitsToAdd: KOption<List<IssueCommitIn>?> = KOption.none,
        @ApiFlagAnnotation(Flags.IssueDraftsCodeChanges::class) commitsToRemove: KOption<List<IssueCommitIn>?> = KOption.none,
        @ApiFlagAnnotation(Flags.ConnectBranchToIssue::class) branchesToAdd: KOption<List<IssueBranchIn>?> = KOption.none,
        @ApiFlagAnnotation(Flags.ConnectBranchToIssue::class) branchesToRemove: KOption<List<IssueBranchIn>?> = KOption.none,
    )

    /**
     * Removes one draft by its identifier. No Rights annotation is declared, whereas
     * newIssueFromDraftV2 declares CreateIssues.
     */
    @HttpApiDoc("Delete an existing personal issue draft")
    @ApiFlagAnnotation(Flags.IssueDraftsV2::class)
    suspend fun deleteIssueDraftV2(issueDraft: IssueDraftIdentifier)

    /**
     * Has no parameters, so which drafts are removed is not decided by any argument.
     */
    @HttpApiDoc("Delete all existing personal issue drafts")
    @ApiFlagAnnotation(Flags.IssueDraftsV2::class)
    suspend fun deleteAllIssueDrafts()


    /**
     * Returns a non-null Ref, unlike newIssue, whose result is nullable. It declares the same
     * CreateIssues right as newIssue and is additionally gated by IssueDraftsV2.
     */
    @HttpApiDoc("Create new issue from an existing draft")
    @Rights(CreateIssues::class)
    @ApiFlagAnnotation(Flags.IssueDraftsV2::class)
    suspend fun newIssueFromDraftV2(
        issueDraft: IssueDraftIdentifier
    ): Ref<Issue>

    /**
     * This is deprecated for removal, and its documentation string is empty.
     */
    @Http.Post(path = "projects/{project}/planning/issues/{issueId}/comments/import", displayName = "Import issue comment history")
    @HttpApiDoc(doc = "")
    @Rights(ImportIssues::class)
    @HttpApiDeprecated("Use Chats / Messages / Import messages", since = "2022-10-12", forRemoval = true)
    @DefaultParameterValues()
    suspend fun importIssueComments(project: ProjectIdentifier, issueId: IssueIdentifier, comments: List<MessageForImport>): List<String>

    /**
     * metadata, project, issues and dryRun appear neither among the Kotlin defaults nor in
     * DefaultParameterValues. notifySubscribers keeps a false default in both places even though
     * it is deprecated, so callers that leave it out still compile.
     */
    @Http.Post(path = "projects/{project}/planning/issues/import", displayName = "Import issues")
    @HttpApiDoc(doc = "Import issues in a project")
    @Rights(ImportIssues::class)
    @DefaultParameterValues(
        params = [
            DefaultParameterValues.Param(name = "assigneeMissingPolicy", defaultValue = "_"),
            DefaultParameterValues.Param(name = "statusMissingPolicy", defaultValue = "_"),
            DefaultParameterValues.Param(name = "onExistsPolicy", defaultValue = "_"),
            DefaultParameterValues.Param(name = "notifySubscribers", defaultValue = "false")
        ]
    )
    /**
     * The two missing policies decide what happens when an assignee or status does not exist in
     * the project. onExistsPolicy covers issues that are already present. All three default to
     * Skip, which "_" represents in DefaultParameterValues. dryRun has no default, so callers
     * always have to choose it explicitly.
     */
    suspend fun importIssues(
        metadata: ImportMetadata,
        project: ProjectIdentifier,
        issues: List<ImportIssue>,
        assigneeMissingPolicy: ImportMissingPolicy = ImportMissingPolicy.Skip,
        statusMissingPolicy: ImportMissingPolicy = ImportMissingPolicy.Skip,
        onExistsPolicy: ImportExistsPolicy = ImportExistsPolicy.Skip,
        dryRun: Boolean,
        @HttpApiDeprecated("The option to notify subscribers during issue import is no longer supported", since = "2022-08-11")
        notifySubscribers: Boolean = false
    ): IssueImportResult

    /**
     * Declares ImportIssues rather than ViewIssues, so reading the history needs the same right as
     * importing. It returns paged history items, not Refs.
     */
    @Rights(ImportIssues::class)
    suspend fun getImportHistory(batchInfo: BatchInfo, project: ProjectIdentifier): Batch<IssuesImportHistoryItem>

    /**
     * transactionIds is nullable and is a separate case from an empty list. The transaction id
     * strings are the same kind that issuesFTS, issues and findIssues accept as importTransaction.
     * Reading needs ViewIssues, while undoImportTransaction declares ImportIssues.
     */
    @Rights(ViewIssues::class)
    @ApiFlagAnnotation(Flags.ImportTransaction::class)
    suspend fun findImportTransactions(batchInfo: BatchInfo, project: ProjectIdentifier, transactionIds: List<String>?): Batch<Ref<ImportTransactionRecord>>

    /**
     * Identifies the transaction by its string id within a project and returns nothing, so callers
     * see the result only by querying again, for example through findImportTransactions.
     */
    @Rights(ImportIssues::class)
    suspend fun undoImportTransaction(project: ProjectIdentifier, transactionId: String)

    /**
     * assignee is a KOption of String here, while bulkEditIssues uses ProfileIdentifier for the
     * same field. customFields appears both as an emptyList default and as listOf() in
     * DefaultParameterValues, so a change to that default has to be made in both places.
     */
    @Rest.Update(path = "projects/{project}/planning/issues/{issueId}")
    @HttpApiDoc("Update an existing issue in a project")
    @Rights(EditIssues::class)
    @DefaultParameterValues(
        params = [
            DefaultParameterValues.Param(name = "title", defaultValue = "_"),
            DefaultParameterValues.Param(name = "description", defaultValue = "_"),
            DefaultParameterValues.Param(name = "assignee", defaultValue = "_"),
            DefaultParameterValues.Param(name = "status", defaultValue = "_"),
            DefaultParameterValues.Param(name = "dueDate", defaultValue = "_"),
            DefaultParameterValues.Param(name = "customFields", defaultValue = "listOf()"),
            DefaultParameterValues.Param(name = "notifySubscribers", defaultValue = "true"),
        ]
    )
    /**
     * Every field uses KOption. KOption.none leaves the field unchanged, while a present null
     * clears it, which is possible only where the type is nullable (description, assignee,
     * dueDate). The "_" defaults in DefaultParameterValues stand for none. customFields defaults
     * to an empty list, not to none.
     */
    suspend fun editIssue(
        project: ProjectIdentifier,
        issueId: IssueIdentifier,
        title: KOption<String> = KOption.none(),
        description: KOption<String?> = KOption.none(),
        assignee: KOption<String?> = KOption.none(),
        status: KOption<String> = KOption.none(),
        dueDate: KOption<KotlinXDate?> = KOption.none(),
        customFields: List<CustomFieldInputValue> = emptyList(),
        notifySubscribers: Boolean = true
    )

    /**
     * This is the multi-issue counterpart of editIssue, and the same KOption rules apply. Here
     * status is nullable, unlike in editIssue. notifySubscribers is also nullable, and what null
     * means is not settled here. The parents and notifySubscribers parameters are gated behind
     * SilentParentBatchEdit.
     */
    @Rights(EditIssues::class)
    suspend fun bulkEditIssues(
        project: ProjectIdentifier,
        issues: List<String>,
        title: KOption<String> = KOption.none(),
        description: KOption<String?> = KOption.none(),
        assignee: KOption<ProfileIdentifier?> = KOption.none(),
        status: KOption<String?> = KOption.none(),
        dueDate: KOption<KotlinXDate?> = KOption.none(),
        customFields: List<CustomFieldInputValue> = emptyList(),
        @ApiFlagAnnotation(Flags.SilentParentBatchEdit::class)
        parents: KOption<List<IssueIdentifier>?> = KOption.none(),
        @ApiFlagAnnotation(Flags.SilentParentBatchEdit::class)
        notifySubscribers: Boolean? = true
    )

    /**
     * The caller supplies the desired state in resolved. Neither the Kotlin signature nor
     * DefaultParameterValues gives it a default.
     */
    @Http.Post(path = "projects/{project}/planning/issues/{issueId}/toggle-resolved", displayName = "Toggle issue resolved status")
    @HttpApiDoc("Toggle status of an existing issue between resolved and unresolved")
    @Rights(EditIssues::class)
    @DefaultParameterValues()
    suspend fun toggleIssueResolved(
        project: ProjectIdentifier,
        issueId: IssueIdentifier,
        resolved: Boolean
    )

    /**
     * The bulk form takes the issues as plain strings, like the other bulk calls, with one
     * resolved value for the whole list. It declares no route.
     */
    @Rights(EditIssues::class)
    suspend fun bulkToggleIssuesResolved(project: ProjectIdentifier, issues: List<String>, resolved: Boolean)

    /**
     * Declares no Rights annotation and returns a nullable MoveIssueDraft. moveIssue takes the
     * same three leading parameters, followed by the status, assignee, dates, tags, checklists,
     * sprints and custom fields to use in newProject.
     */
    suspend fun moveIssueDraft(
        project: ProjectIdentifier,
        issue: IssueIdentifier,
        newProject: ProjectIdentifier
    ): MoveIssueDraft?

    suspend fun moveIssue(project: ProjectIdentifier,
                          issue: IssueIdentifier,
                          newProject: ProjectIdentifier,
                          status: String? = null,
                          assignee: ProfileIdentifier? = null,
                          dueDate: KotlinXDate? = null,
                          tags: List<String?> = emptyList(),
                          checklists: List<String?> = emptyList(),
                          sprints: List<String> = emptyList(),
                          customFields: List<CustomFieldValue> = emptyList<CustomFieldValue>()): Ref<Issue>?

    @Rest.Delete(path = "projects/{project}/planning/issues/{issueId}")
    @HttpApiDoc("Delete an issue from a project")
    @Rights(EditIssues::class)
    @DefaultParameterValues()
    suspend fun deleteIssue(project: ProjectIdentifier, issueId: IssueIdentifier)

    /**
     * Deletes a list of issues, given as strings, within one project under EditIssues, the same
     * right that deleteIssue declares.
     */
    @Rights(EditIssues::class)
    suspend fun bulkDeleteIssues(project: ProjectIdentifier, issues: List<String>)

    /**
     * There is no project parameter, so each string has to identify its issue without a project
     * context, unlike bulkDeleteIssues.
     */
    @Rights(EditIssues::class)
    suspend fun bulkDeleteIssuesFromDifferentProjects(issues: List<String>)

    /**
     * Parents are given as IssueIdentifier.Id values, not as any IssueIdentifier form. The call
     * declares no rights, route or flag.
     */
    suspend fun updateIssueParents(issue: IssueIdentifier, parents: List<IssueIdentifier.Id>)

    /**
     * Both inputs are lists of IssueIdentifier.Id. The result list may contain null entries, so
     * callers have to filter them before use.
     */
    suspend fun getUnlinkableIssues(issues: List<IssueIdentifier.Id>, issuesToLinkTo: List<IssueIdentifier.Id>): List<Ref<Issue>?>

    /**
     * This is deprecated in favour of addAttachment.
     */
    @Rest.Create(path = "projects/{project}/planning/issues/{issueId}/attachments", displayName = "Add attachments")
    @HttpApiDoc("Add attachments to an existing issue in a project")
    @Rights(EditIssues::class)
    @Deprecated("Add 1 attachment at a time instead", ReplaceWith("addAttachment"))
    @DefaultParameterValues()
    suspend fun addAttachments(project: ProjectIdentifier, issueId: IssueIdentifier, attachments: List<AttachmentIn>)

    /**
     * Takes the attachments to remove as identity strings rather than AttachmentIn, and shares the
     * plural attachments path with addAttachments.
     */
    @Rest.Delete(path = "projects/{project}/planning/issues/{issueId}/attachments", displayName = "Remove attachments")
    @HttpApiDoc("Remove attachments from an existing issue in a project")
    @Rights(EditIssues::class)
    @Deprecated("Remove 1 attachment at a time instead", ReplaceWith("removeAttachment"))
    @DefaultParameterValues()
    suspend fun removeAttachments(project: ProjectIdentifier, issueId: IssueIdentifier, identities: List<String>)

    /**
     * This is gated behind SingleAttachmentAddRemove.
     */
    @Rest.Create(path = "projects/{project}/planning/issues/{issueId}/attachment", displayName = "Add attachment")
    @HttpApiDoc("Add attachment to an existing issue in a project")
    @Rights(EditIssues::class)
    @ApiFlagAnnotation(Flags.SingleAttachmentAddRemove::class)
    @DefaultParameterValues()
    suspend fun addAttachment(project: ProjectIdentifier, issueId: IssueIdentifier, attachment: AttachmentIn)

    /**
     * The attachment id is part of the route, unlike the list form. It is gated by
     * SingleAttachmentAddRemove, like addAttachment.
     */
    @Rest.Delete(path = "projects/{project}/planning/issues/{issueId}/attachment/{attachmentId}", displayName = "Remove attachment")
    @HttpApiDoc("Remove attachment from an existing issue in a project")
    @Rights(EditIssues::class)
    @ApiFlagAnnotation(Flags.SingleAttachmentAddRemove::class)
    @DefaultParameterValues()
    suspend fun removeAttachment(project: ProjectIdentifier, issueId: IssueIdentifier, attachmentId: String)

    /**
     * Takes only an attachment id, with no project or issue, and declares no rights, route or
     * flag.
     */
    suspend fun removeEntityAttachment(attachmentId: String)

    /**
     * Reviews are given as ReviewIdentifier values. The Create and Delete pair share the
     * code-reviews path and differ only in their HTTP method annotation.
     */
    @Rest.Create(path = "projects/{project}/planning/issues/{issueId}/code-reviews", displayName = "Add code review links")
    @HttpApiDoc("Add code review links to an existing issue in a project")
    @Rights(EditIssues::class)
    @DefaultParameterValues()
    suspend fun addCodeReviewLinks(project: ProjectIdentifier, issueId: IssueIdentifier, codeReviewIds: List<ReviewIdentifier>)

    /**
     * Takes the same parameter list as addCodeReviewLinks.
     */
    @Rest.Delete(path = "projects/{project}/planning/issues/{issueId}/code-reviews", displayName = "Remove code review links")
    @HttpApiDoc("Remove code review links from an existing issue in a project")
    @Rights(EditIssues::class)
    @DefaultParameterValues()
    suspend fun removeCodeReviewLinks(project: ProjectIdentifier, issueId: IssueIdentifier, codeReviewIds: List<ReviewIdentifier>)

    /**
     * This is gated twice: by the AppFeatureFlag ConnectBranchToIssue and by the API flag of the
     * same name in Flags. repository is a plain String here, whereas the commit link calls
     * annotate theirs with RepositoryName.
     */
    @HttpApiFeatureFlag(AppFeatureFlag.ConnectBranchToIssue::class)
    @Rest.Create(path = "projects/{project}/planning/issues/{issueId}/branches", displayName = "Add branch links")
    @HttpApiDoc("Add branch links to an existing issue in a project")
    @Rights(EditIssues::class)
    @ApiFlagAnnotation(Flags.ConnectBranchToIssue::class)
    @DefaultParameterValues()
    suspend fun addBranchLinks(project: ProjectIdentifier, issueId: IssueIdentifier, repository: String, branches: List<String>)

    /**
     * The list parameter is branchHeads rather than branches, but the route is the same branches
     * path that addBranchLinks uses.
     */
    @HttpApiFeatureFlag(AppFeatureFlag.ConnectBranchToIssue::class)
    @Rest.Delete(path = "projects/{project}/planning/issues/{issueId}/branches", displayName = "Remove branch links")
    @HttpApiDoc("Remove branch links from an existing issue in a project")
    @Rights(EditIssues::class)
    @ApiFlagAnnotation(Flags.ConnectBranchToIssue::class)
    @DefaultParameterValues()
    suspend fun removeBranchLinks(project: ProjectIdentifier, issueId: IssueIdentifier, repository: String, branchHeads: List<String>)

    /**
     * Looks up issues by one repository and one branch head within a project. It declares a flag
     * but no Rights annotation and no route.
     */
    @ApiFlagAnnotation(Flags.GetIssuesByConnectedBranch::class)
    suspend fun getIssuesByConnectedBranch(project: ProjectIdentifier, repository: String, branchHead: String): List<Ref<Issue>>

    /**
     * repository carries the RepositoryName annotation, and commitIds are plain strings. The add
     * and remove calls share the commits path.
     */
    @Rest.Create(path = "projects/{project}/planning/issues/{issueId}/commits", displayName = "Add commit links")
    @HttpApiDoc("Add commit links to an existing issue in a project")
    @Rights(EditIssues::class)
    @DefaultParameterValues()
    suspend fun addCommitLinks(project: ProjectIdentifier, issueId: IssueIdentifier, @RepositoryName repository: String, commitIds: List<String>)

    /**
     * Takes the same parameters as addCommitLinks and differs only by its Delete annotation.
     */
    @Rest.Delete(path = "projects/{project}/planning/issues/{issueId}/commits", displayName = "Remove commit links")
    @HttpApiDoc("Remove commit links from an existing issue in a project")
    @Rights(EditIssues::class)
    @DefaultParameterValues()
    suspend fun removeCommitLinks(project: ProjectIdentifier, issueId: IssueIdentifier, @RepositoryName repository: String, commitIds: List<String>)

    /**
     * Although this uses the Query annotation, it takes no BatchInfo and returns the whole array
     * at once. Its elements are nullable Refs.
     */
    @Rest.Query(path = "projects/{project}/planning/issues/statuses", displayName = "Get all issue statuses")
    @HttpApiDoc("Get all existing issue statuses in a project")
    @Rights(ViewIssues::class)
    @DefaultParameterValues()
    suspend fun issueStatuses(project: ProjectIdentifier): Array<Ref<IssueStatus>?>

    /**
     * Deprecated. It searches by query text and returns EntityHit results in a Batch. queryFilter
     * defaults to null rather than to an empty list.
     */
    @Rights(ViewIssues::class)
    @Deprecated("This API is deprecated")
    suspend fun issueStatusesSearch(query: String, queryFilter: List<FTSQueryFilter>? = null): Batch<EntityHit>

    /**
     * Statuses are grouped by name and then by color across all visible issues. The expression is
     * optional.
     */
    @HttpApiDoc("Get issue status name and color pairs. Groups all found statuses by name, then by color and returns them to client")
    @Rights(ViewIssues::class)
    @ApiFlagAnnotation(Flags.IssuesSearchExpression::class)
    suspend fun statusesByNameAndColor(query: String, expression: SearchExpression? = null): Batch<IssueStatusDefinition>

    /**
     * Live form of issueStatuses for one project. The element type here is a non-null Ref, unlike
     * the nullable elements of issueStatuses.
     */
    @Rights(ViewIssues::class)
    suspend fun issueStatusesLive(lifetime: LifetimeSource, project: ProjectIdentifier): InitializedChannel<Array<Ref<IssueStatus>>, Array<Ref<IssueStatus>>>

    /**
     * Streams a single Ref instead of an array. Both the initial value and the updates share that
     * type.
     */
    @Rights(ViewIssues::class)
    suspend fun issueDefaultStatusLive(lifetime: LifetimeSource, project: ProjectIdentifier): InitializedChannel<Ref<IssueStatus>, Ref<IssueStatus>>

    /**
     * Has no project parameter, unlike issueStatuses, and returns the same array of nullable
     * elements.
     */
    @Rights(ViewIssues::class)
    suspend fun allIssueStatuses(): Array<Ref<IssueStatus>?>

    /**
     * The route ends in distribution. Per its doc string, each entry pairs a status with the
     * number of issues using it, and entries may be null.
     */
    @Rest.Get(path = "projects/{project}/planning/issues/statuses/distribution", displayName = "Get issue status distribution")
    @HttpApiDoc("Get all existing issue statuses with their usage, number of existing issues, in a project")
    @Rights(ViewIssues::class)
    @DefaultParameterValues()
    suspend fun issueStatusesWithUsages(project: ProjectIdentifier): Array<IssueStatusWithUsages?>

    /**
     * Reads what setTargetIssueStatusForMergeRequestMerge stores on the same route. The getter
     * needs ViewIssues and the setter ManageIssues. The getter's result is a non-null Ref, while
     * the setter accepts a null statusId.
     */
    @Rest.Get(path = "projects/{project}/planning/issues/statuses/auto-update-on-merge-request-merge", displayName = "Get auto update target issue status for merge request merge")
    @HttpApiDoc("Get target issue status for auto updating issues on linked merge request merge")
    @Rights(ViewIssues::class)
    @DefaultParameterValues()
    suspend fun getTargetIssueStatusForMergeRequestMerge(project: ProjectIdentifier): Ref<IssueStatus>

    /**
     * statusId is nullable and is passed through as null when absent.
     */
    @Rest.Update(path = "projects/{project}/planning/issues/statuses/auto-update-on-merge-request-merge", displayName = "Set auto update target issue status for merge request merge")
    @HttpApiDoc("Set target issue status for auto updating issues on linked merge request merge")
    @Rights(ManageIssues::class)
    @DefaultParameterValues()
    suspend fun setTargetIssueStatusForMergeRequestMerge(project: ProjectIdentifier, statusId: String?)

    /**
     * Cross-project counterpart of issueStatusesWithUsages, with no route and the same nullable
     * element type.
     */
    @Rights(ViewIssues::class)
    suspend fun allIssueStatusesWithUsages(): Array<IssueStatusWithUsages?>

    /**
     * Same shape as issueStatuses. The live variant below streams non-null Refs instead.
     */
    @Rights(ViewIssues::class)
    suspend fun issueStatusesUsedInProject(project: ProjectIdentifier): Array<Ref<IssueStatus>?>

    /**
     * Live counterpart of issueStatusesUsedInProject, whose initial value and updates are both
     * arrays of non-null Refs.
     */
    @Rights(ViewIssues::class)
    suspend fun issueStatusesUsedInProjectLive(lifetime: LifetimeSource, project: ProjectIdentifier): InitializedChannel<Array<Ref<IssueStatus>>, Array<Ref<IssueStatus>>>

    /**
     * Both filters default to null. The arrays in this channel hold non-null elements, while the
     * one-shot issueStatusesAggregatedData returns nullable ones.
     */
    @Rights(ViewIssues::class)
    @ApiFlagAnnotation(Flags.GlobalIssues::class)
    suspend fun issueStatusesAggregatedDataLive(
        lifetime: LifetimeSource,
        statusNames: List<String>? = null,
        projects: List<ProjectIdentifier>? = null
    ): InitializedChannel<Array<IssueStatusAggregatedData>, Array<IssueStatusAggregatedData>>

    /**
     * One-shot counterpart gated by the same GlobalIssues flag, with both filters again defaulting
     * to null.
     */
    @Rights(ViewIssues::class)
    @ApiFlagAnnotation(Flags.GlobalIssues::class)
    suspend fun issueStatusesAggregatedData(
        statusNames: List<String>? = null,
        projects: List<ProjectIdentifier>? = null
    ): Array<IssueStatusAggregatedData?>

    /**
     * The status list has to include at least one resolved and at least one unresolved status.
     */
    @Rest.Update(path = "projects/{project}/planning/issues/statuses", displayName = "Update issue statuses list")
    @HttpApiDoc("Configure issue statuses in a project. The list must contain at least one resolved and one unresolved status.")
    @Rights(ManageIssues::class)
    @DefaultParameterValues()
    suspend fun updateIssueStatuses(project: ProjectIdentifier, statuses: List<IssueStatusData>)

    /**
     * This variant also sets the status applied when a linked merge request is merged. A null name
     * passes null for the target status.
     */
    @Rights(ManageIssues::class)
    suspend fun updateIssueStatusesWithAutoUpdateTargetStatus(
        project: ProjectIdentifier,
        statuses: List<IssueStatusData>,
        targetStatusNameForMergeRequestMerge: String?
    )

    /**
     * Declares no parameters, no result, no rights and no route, so suspension is its only effect
     * visible in the signature.
     */
    suspend fun awaitStatusesInit()

    /**
     * Single-project data. Each one-shot quick filter call has a Live twin that returns the same
     * type for its initial value and its updates.
     */
    @Rights(ViewIssues::class)
    suspend fun issueQuickFiltersData(project: ProjectIdentifier): IssueQuickFiltersData

    /**
     * Live form of issueQuickFiltersData for one project.
     */
    @Rights(ViewIssues::class)
    suspend fun issueQuickFiltersDataLive(lifetime: LifetimeSource, project: ProjectIdentifier): InitializedChannel<IssueQuickFiltersData, IssueQuickFiltersData>

    /**
     * Takes a list of projects and returns a single merged IssueQuickFiltersData. The signature
     * does not rule out an empty list.
     */
    @Rights(ViewIssues::class)
    suspend fun issueQuickFiltersDataForProjects(projects: List<ProjectIdentifier>): IssueQuickFiltersData

    /**
     * Live form of issueQuickFiltersDataForProjects.
     */
    @Rights(ViewIssues::class)
    suspend fun issueQuickFiltersDataForProjectsLive(lifetime: LifetimeSource, projects: List<ProjectIdentifier>): InitializedChannel<IssueQuickFiltersData, IssueQuickFiltersData>

    /**
     * project is nullable here, unlike in the quick filter live calls, which require one.
     */
    @Rights(ViewIssues::class)
    suspend fun issuesSidebarDataLive(lifetime: LifetimeSource, project: ProjectIdentifier?): InitializedChannel<IssuesSidebarData, IssuesSidebarData>

    /**
     * query defaults to null in both the Kotlin default and DefaultParameterValues.
     */
    @Rest.Query(path = "projects/{project}/planning/tags", displayName = "Get all hierarchical tags")
    @HttpApiDoc("Search existing tags in a project")
    @Rights(ViewProject::class)
    @DefaultParameterValues(params = [DefaultParameterValues.Param(name = "query", defaultValue = "null")])
    suspend fun hierarchicalTags(project: ProjectIdentifier, batchInfo: BatchInfo, query: String? = null): Batch<Ref<PlanningTag>>

    /**
     * This is not scoped to a project. pathQuery defaults to null but comes before batchInfo, so
     * positional callers have to pass it first. The gating flag comes from SearchApiFlags, not
     * from Issues.Flags.
     */
    @Rights(ViewProject::class)
    @ApiFlagAnnotation(SearchApiFlags.SearchByTagName::class)
    suspend fun findTagPaths(pathQuery: String? = null, batchInfo: BatchInfo): Batch<List<String>>

    /**
     * withDeleted is nullable and is gated behind SearchDeletedTag.
     */
    @Rights(ViewProject::class)
    @ApiFlagAnnotation(SearchApiFlags.SearchDeletedTag::class)
    suspend fun findTags(project: ProjectIdentifier, pathsOrIds: List<String>, withDeleted: Boolean? = null): List<Ref<PlanningTag>?>

    /**
     * transitive defaults to true.
     */
    @Rights(ViewProject::class)
    suspend fun nestedTags(project: ProjectIdentifier, tagId: String, transitive: Boolean = true): PlanningTagNestedWithUsages

    /**
     * parentTagId is nullable, and the result Ref is nullable too. editHierarchicalTag and
     * deleteHierarchicalTag below take the tag by id and declare neither rights nor a route.
     */
    @Rest.Create(path = "projects/{project}/planning/tags", displayName = "Create hierarchical tag")
    @HttpApiDoc("Create a new hierarchical tag in a project")
    @Rights(ManageTags::class)
    @DefaultParameterValues()
    suspend fun newHierarchicalTag(project: ProjectIdentifier, parentTagId: String?, path: List<String>): Ref<PlanningTag>?

    suspend fun editHierarchicalTag(project: ProjectIdentifier, tagId: String, path: List<String>): Ref<PlanningTag>?

    suspend fun deleteHierarchicalTag(project: ProjectIdentifier, tagId: String)

    /**
     * Both the issue and the tag are in the route. The Create and Delete pair share this path.
     */
    @Rest.Create(path = "projects/{project}/planning/issues/{issueId}/tags/{tagId}", displayName = "Add issue tag")
    @HttpApiDoc("Add an existing tag to an issue in a project")
    @Rights(EditIssues::class)
    @DefaultParameterValues()
    suspend fun addIssueTag(project: ProjectIdentifier, issueId: IssueIdentifier, tagId: String)

    /**
     * The same path as addIssueTag, with the Delete annotation.
     */
    @Rest.Delete(path = "projects/{project}/planning/issues/{issueId}/tags/{tagId}", displayName = "Remove issue tag")
    @HttpApiDoc("Remove an existing tag from an issue in a project")
    @Rights(EditIssues::class)
    @DefaultParameterValues()
    suspend fun removeIssueTag(project: ProjectIdentifier, issueId: IssueIdentifier, tagId: String)

    /**
     * issueId is a String rather than an IssueIdentifier. Unlike the bulk tag calls, this takes no
     * notifySubscribers parameter.
     */
    @Rights(EditIssues::class)
    suspend fun updateIssueTags(project: ProjectIdentifier, issueId: String, tags: List<String>)

    /**
     * notifySubscribers defaults to true for each of the bulk tag operations.
     */
    @Rights(EditIssues::class)
    suspend fun bulkUpdateIssuesTags(project: ProjectIdentifier, issues: List<String>, tags: List<String>, notifySubscribers: Boolean = true)

    /**
     * Same parameters as bulkUpdateIssuesTags, including the true default for notifySubscribers.
     */
    @Rights(EditIssues::class)
    suspend fun bulkAddIssueTags(project: ProjectIdentifier, issues: List<String>, tags: List<String>, notifySubscribers: Boolean = true)

    /**
     * Same parameters as bulkAddIssueTags.
     */
    @Rights(EditIssues::class)
    suspend fun bulkRemoveIssueTags(project: ProjectIdentifier, issues: List<String>, tags: List<String>, notifySubscribers: Boolean = true)

    /**
     * Compares two snapshot ids, with the base given first, and returns a DescriptionDiff. It
     * declares no rights.
     */
    suspend fun issueSnapshotDiff(baseSnapshotId: String, snapshotId: String): DescriptionDiff

    /**
     * limit and direction control paging from the given time, and from can be null.
     * includeInitialMessage decides whether the channel's first message counts.
     */
    suspend fun loadIssueComments(channel: String, from: KotlinXDateTime?, limit: Int, direction: LoadDirection, includeInitialMessage: Boolean): ChatHistoryRange

    /**
     * Positions the window with a MessagesRangePosition rather than a time and a direction. limit
     * and includeInitialMessage are shared with loadIssueComments.
     */
    suspend fun rangeIssueComments(channel: String, position: MessagesRangePosition, limit: Int, includeInitialMessage: Boolean): ChatHistoryRange

    /**
     * includeInitialMessage is required, so each caller decides whether the initial message counts
     * toward the total.
     */
    suspend fun getIssueCommentsCount(channel: String, includeInitialMessage: Boolean): Int

    /**
     * readTime may be null.
     */
    suspend fun getUnreadIssueCommentsCount(channel: String, readTime: KotlinXDateTime?, includeInitialMessage: Boolean): TotalUnread

    /**
     * Same parameters as loadIssueComments. The three mention calls mirror the comment calls one
     * for one, all keyed by a channel string.
     */
    suspend fun loadIssueMentions(channel: String, from: KotlinXDateTime?, limit: Int, direction: LoadDirection, includeInitialMessage: Boolean): ChatHistoryRange

    /**
     * Mention counterpart of rangeIssueComments.
     */
    suspend fun rangeIssueMentions(channel: String, position: MessagesRangePosition, limit: Int, includeInitialMessage: Boolean): ChatHistoryRange

    /**
     * Mention counterpart of getUnreadIssueCommentsCount, with a nullable readTime.
     */
    suspend fun getUnreadIssueMentionsCount(channel: String, readTime: KotlinXDateTime?, includeInitialMessage: Boolean): TotalUnread

    /**
     * Takes a typeKey string alongside the project and returns a plain list of Refs. It declares
     * no rights.
     */
    @ApiFlagAnnotation(Flags.CustomFields::class)
    suspend fun customFields(project: ProjectIdentifier, typeKey: String): List<Ref<CustomField>>

    /**
     * Returns a Ref holding the visibility of the built-in fields, which setIssueFieldVisibility
     * updates.
     */
    @ApiFlagAnnotation(Flags.IssueFields::class)
    @Rest.Query(path = "projects/{project}/planning/issues/fields/visibility", displayName = "Get issue field visibility")
    @HttpApiDoc("Query visibility for built-in issue fields")
    @Rights(ViewIssues::class)
    @DefaultParameterValues()
    suspend fun getIssueFieldVisibility(project: ProjectIdentifier): Ref<TrackerIssueFieldVisibility>

    /**
     * Sets one field at a time, chosen from IssueSystemFieldEnum, so changing several fields takes
     * one call per field.
     */
    @ApiFlagAnnotation(Flags.IssueFields::class)
    @Rest.Update(path = "projects/{project}/planning/issues/fields/visibility", displayName = "Update issue field visibility")
    @HttpApiDoc("Set visibility for a built-in issue field")
    @Rights(ManageIssues::class)
    @DefaultParameterValues()
    suspend fun setIssueFieldVisibility(project: ProjectIdentifier, field: IssueSystemFieldEnum, visible: Boolean)

    /**
     * By default only visible fields are returned.
     */
    @ApiFlagAnnotation(Flags.IssueFields::class)
    @Rest.Query(path = "projects/{project}/planning/issues/fields/order", displayName = "Get issue field order")
    @HttpApiDoc("Query order for built-in issue fields")
    @Rights(ViewIssues::class)
    @DefaultParameterValues(params = [DefaultParameterValues.Param(name = "onlyVisible", defaultValue = "true")])
    suspend fun getIssueFieldOrder(project: ProjectIdentifier, onlyVisible: Boolean = true): Ref<TrackerIssueFieldOrder>

    /**
     * The documentation string is the same as the getter's even though this method sets the order.
     */
    @ApiFlagAnnotation(Flags.IssueFields::class)
    @Rest.Update(path = "projects/{project}/planning/issues/fields/order", displayName = "Set issue field order")
    @HttpApiDoc("Query order for built-in issue fields")
    @Rights(ManageIssues::class)
    @DefaultParameterValues()
    suspend fun setIssueFieldOrder(project: ProjectIdentifier, fieldOrder: List<IssueFieldOrderIn>)

    /**
     * Unlike the other quick-filter calls, this one requires ManageIssues.
     */
    @Rights(ManageIssues::class)
    @ApiFlagAnnotation(Flags.SavedSearchExpression::class)
    suspend fun orderedQuickFiltersLive(lifetime: LifetimeSource, project: ProjectIdentifier?): InitializedChannel<Array<QuickFilterIdentifier>, Array<QuickFilterIdentifier>>

    /**
     * query is a required, non-null String here, unlike in issuesFTS, and projects is an array. No
     * Rights annotation is declared.
     */
    @ApiFlagAnnotation(Flags.IssuesByProjectsAndQuery::class)
    suspend fun issuesByProjectsAndQuery(batchInfo: BatchInfo, projects: Array<ProjectIdentifier>, query: String): Batch<Ref<Issue>>

    /**
     * Each flag pairs a numeric id with the on-premise release after which it no longer needs
     * checking. Ids must stay unique within the "issues" namespace and must never be reused for a
     * different flag. Number 9 is absent, so a new flag should take the next unused id rather than
     * fill that gap.
     */
    object Flags : ApiFlags("issues") {
        // Gates customFields.
        object CustomFields : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        // Gates issuesSearchLazyRefs.
        object IssuesSearchLazyRefs : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        // Gates issuesSearch, newIssueView, the view listing, update and delete calls, and
        // statusesByNameAndColor.
        object IssuesSearchExpression : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object TimeTrackingTimerDeletion : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object TimeTracking : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object GlobalIssues : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        // Gates getSyncBatch.
        object SyncApi : ApiFlag(7, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object GroupingByProjects : ApiFlag(8, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object UnifySystemMessage : ApiFlag(10, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object TimeTrackingReport : ApiFlag(11, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        // Gates the field visibility and order calls. It is the first flag that uses the second
        // release constant.
        object IssueFields : ApiFlag(12, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        // Gates newIssueDraftV2, editIssueDraftV2, both draft delete calls and
        // newIssueFromDraftV2.
        object IssueDraftsV2 : ApiFlag(13, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        // Gates the code review and commit parameters of editIssueDraftV2.
        object IssueDraftsCodeChanges : ApiFlag(14, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        // Gates newIssueDraftFromIssue.
        object CloneIssueOnServer : ApiFlag(15, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        // Gates the quick filter order calls and updateSavedSearchesWithOrder.
        object SavedSearchExpression : ApiFlag(16, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        // Gates issuesByProjectsAndQuery.
        object IssuesByProjectsAndQuery : ApiFlag(17, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        // Gates findImportTransactions.
        object ImportTransaction : ApiFlag(18, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object UpdatedTimerEvents : ApiFlag(19, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        // Gates issueByIdentifier. It is the first flag that uses the third release constant.
        object EasyTimeTracking : ApiFlag(20, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        // Gates the parents and notifySubscribers parameters of bulkEditIssues.
        object SilentParentBatchEdit : ApiFlag(21, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object BacklogEdit : ApiFlag(22, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        // Gates addAttachment and removeAttachment.
        object SingleAttachmentAddRemove : ApiFlag(23, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        // Gates the backlogs parameter of newIssueDraftV2 and editIssueDraftV2.
        object BacklogDraftEdit : ApiFlag(24, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        // Gates attachmentsModifications in editIssueDraftV2.
        object DraftAttachmentModifications : ApiFlag(25, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        // Gates the branch link calls and the branch parameters of editIssueDraftV2.
        object ConnectBranchToIssue : ApiFlag(26, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        // Gates getIssuesByConnectedBranch.
        object GetIssuesByConnectedBranch : ApiFlag(27, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        // This is the highest id so far, so the next new flag takes 29.
        object GetTimeTrackingItems : ApiFlag(28, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }

    /**
     * A serializable pair of project id and issue id, returned by issuesSearchLazyRefs.
     */
    @ApiSerializable
    data class LazyIssueRef(val projectId: String, val issueId: String)
}
