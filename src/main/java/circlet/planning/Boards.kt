package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.fields.CFTag
import circlet.client.api.fields.type.booleanCFTag
import circlet.client.api.fields.type.documentCFTag
import circlet.client.api.fields.type.issueCFTag
import circlet.client.api.fields.type.locationCFTag
import circlet.client.api.fields.type.urlCFTag
import circlet.client.api.fields.type.vcsCommitCFTag
import circlet.client.api.search.IssueSearchExpression
import circlet.common.permissions.CreateBoard
import circlet.common.permissions.EditBoardContent
import circlet.common.permissions.ManageBoard
import circlet.common.permissions.ViewBoard
import circlet.platform.api.Api
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import kotlin.ReplaceWith
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.stringUtils.pluralize

/**
 * All built-in fields except the title.
 */
val extraIssueFields: List<BuiltInIssueField> = BuiltInIssueField.entries.filter { it != BuiltInIssueField.TITLE }

/**
 * Reduced set of extra fields, in this display order: due date, status, tags, attachment count.
 */
val extraIssueFieldsNew: List<BuiltInIssueField> = listOf(
    BuiltInIssueField.DUE_DATE,
    BuiltInIssueField.STATUS,
    BuiltInIssueField.TAGS,
    BuiltInIssueField.ATTACHMENT_COUNT,
)

/**
 * Custom field types listed here are the ones left hidden among board fields.
 */
val hiddenCustomFieldType = listOf<CFTag>(
    vcsCommitCFTag,
    documentCFTag,
    booleanCFTag,
    locationCFTag,
    urlCFTag,
    issueCFTag,
)

/**
 * Fields shown by default; the order is kept as listed.
 */
val defaultIssueFields = listOf(
    BuiltInIssueField.STATUS,
    BuiltInIssueField.TAGS,
    BuiltInIssueField.DUE_DATE
)

/**
 * Falls back to the status names when the column name is blank, e.g. blank name with statuses
 * "open", "done" gives "open, done".
 */
fun <S> boardColumnDisplayName(name: String, statuses: List<S>, statusName: (S) -> String) =
    if (name.isBlank()) {
        statuses.joinToString { statusName(it) }
    }
    else {
        name
    }

// [BoardSprintsFilterValue] title strategy:

/**
 * Returns the title for a single sprint that is selected.
 */
fun formatSprintName(boardName: String, sprintName: String) = "${boardName} / $sprintName"

/**
 * @return combination of board name + backlog
 */
fun formatBacklogName(boardName: String): String {
    return "$boardName / Backlog"
}

/**
 * @return board name + a summary of multiple sprints
 */
fun BoardSprintsFilterValue.AllSprints.format(boardName: String): String = if (sprintsCount == 0)
    /**
     * With no sprints, the title is just the board name, with no "All 0 sprints" suffix.
     */
    boardName
else
    "$boardName / ${"All $sprintsCount ${"sprint".pluralize(sprintsCount)}"}"

/**
 * @return title formatted to reflect a single sprint from the board
 */
fun BoardSprintsFilterValue.OneSprint.format(boardName: String, sprintName: String): String =
    formatSprintName(boardName, sprintName)

/**
 * Maps the stored backlog type to its input form; a search-based backlog keeps its search
 * expression.
 */
fun BacklogType.asInput(): BacklogTypeIn = when (this) {
    is BacklogType.Manual -> BacklogTypeIn.Manual
    is BacklogType.SearchBased -> BacklogTypeIn.SearchBased(searchExpression)
}

val BoardRecord.identifier get() = BoardIdentifier.Id(id)

val Ref<BoardRecord>.identifier get() = BoardIdentifier.Id(id)

val SprintRecord.identifier get() = SprintIdentifier.Id(id)

/**
 * Distinct JVM names keep these getters from clashing, since Ref receivers erase to the same JVM
 * signature.
 */
@get:JvmName("getIdentifier_2")
val Ref<SprintRecord>.identifier get() = SprintIdentifier.Id(id)

val BoardBacklog.identifier get() = BacklogIdentifier.Id(id)

@get:JvmName("getIdentifier_3")
val Ref<BoardBacklog>.identifier get() = BacklogIdentifier.Id(id)

/**
 * Agile boards.
 */
@HttpApi(resource = "")
interface Boards : Api {

    // region Boards

    /**
     * Create a new issue board in a project. The user will become the owner of the board.
     */
    @Rest.Create("projects/{project}/planning/boards")
    @HttpApiDoc(doc = "Create a new issue board in a project. The user will become the owner of the board.")
    @Rights(CreateBoard::class)
    @DefaultParameterValues(params = [DefaultParameterValues.Param(name = "description", defaultValue = "null")])
    suspend fun createBoardInProject(
            project: ProjectIdentifier,

            name: String,

            description: String? = null
    ): Ref<BoardRecord>

    /**
     * Search existing boards in a project
     */
    @Rest.Query("projects/{project}/planning/boards")
    @HttpApiDoc(doc = "Search existing boards in a project")
    @Rights(ViewBoard::class)
    @DefaultParameterValues(params = [])
    suspend fun projectBoards(
            project: ProjectIdentifier,

            batchInfo: BatchInfo,

            query: String?
    ): Batch<Ref<BoardRecord>>

    /**
     * Get a board by identifier
     */
    @Rest.Get("projects/planning/boards/{board}")
    @HttpApiDoc(doc = "Get a board by identifier")
    @Rights(ViewBoard::class)
    @DefaultParameterValues(params = [])
    suspend fun getBoard(
            board: BoardIdentifier
    ): Ref<BoardRecord>

    /**
     * Unlike projectBoards this takes no BatchInfo and returns a plain array, so every starred
     * board in the project comes back in one response.
     */
    @Rest.Query("projects/{project}/planning/boards/starred", displayName = "Get all starred boards")
    @HttpApiDoc(doc = "Get all starred boards in a project")
    @Rights(ViewBoard::class)
    @DefaultParameterValues(params = [])
    suspend fun starredBoards(
        project: ProjectIdentifier
    ): Array<Ref<BoardRecord>>

    /**
     * Update an existing board. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.
     */
    @Rest.Update("projects/planning/boards/{board}")
    @HttpApiDoc(doc = "Update an existing board. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.")
    @Rights(ManageBoard::class)
    @DefaultParameterValues(params = [
        DefaultParameterValues.Param(name = "name", defaultValue = "null"),
        DefaultParameterValues.Param(name = "description", defaultValue = "_"),
        DefaultParameterValues.Param(name = "swimlaneKey", defaultValue = "_"),
        DefaultParameterValues.Param(name = "columns", defaultValue = "null"),
        DefaultParameterValues.Param(name = "issueFields", defaultValue = "null"),
        DefaultParameterValues.Param(name = "memberOwners", defaultValue = "null"),
        DefaultParameterValues.Param(name = "teamOwners", defaultValue = "null"),
        DefaultParameterValues.Param(name = "backlogType", defaultValue = "null")
    ])
    /**
     * Parameters use three "not given" encodings, and the defaults listed above must stay in step
     * with them. Plain nullable ones such as name, columns, issueFields, owners and backlogType
     * treat null as "leave unchanged", so they cannot be cleared this way. The KOption ones,
     * description and swimlaneKey, default to KOption.none(), written as "_" above, which is how
     * "not sent" is told apart from an explicit value. Changing a KOption parameter to a nullable
     * one would lose that distinction.
     */
    suspend fun updateBoard(
            board: BoardIdentifier,

            name: String? = null,

            description: KOption<String> = KOption.none(),

            swimlaneKey: KOption<String> = KOption.none(),

            columns: BoardColumns? = null,

            issueFields: List<BoardIssueInputField>? = null,

            memberOwners: List<String>? = null,

            teamOwners: List<String>? = null,

            @ApiFlagAnnotation(Flags.Backlog::class)
            backlogType: BacklogTypeIn? = null
    )

    /**
     * Delete an existing board. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.
     */
    @Rest.Delete("projects/planning/boards/{board}", "Delete board")
    @HttpApiDoc(doc = "Delete an existing board. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.")
    @Rights(ManageBoard::class)
    @DefaultParameterValues(params = [])
    suspend fun archiveBoard(
            board: BoardIdentifier
    )

    /**
     * Archive an existing board. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.
     */
    @HttpApiDeprecated("Use DELETE /projects/planning/boards/{board} instead", "2021-12-22")
    @Deprecated("Use archiveBoard(board) instead", ReplaceWith("archiveBoard(board)"))
    @Rest.Delete("projects/{project}/planning/boards/{board}/archive", "Archive board")
    @HttpApiDoc(doc = "Archive an existing board. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.")
    @Rights(ManageBoard::class)
    @DefaultParameterValues(params = [])
    suspend fun archiveBoardInProject(
            project: ProjectIdentifier,

            board: BoardIdentifier
    ) {
        // The deprecated project-scoped route only forwards to archiveBoard. The project argument
        // is ignored, so the board identifier alone decides which board is deleted, and both
        // routes require ManageBoard.
        archiveBoard(board)
    }

    /**
     * Get board by name or identifier, or the first starred board.
     */
    @Rights(ViewBoard::class)
    suspend fun findBoardOrGetFirstStarred(
            project: ProjectIdentifier,
            boardNameOrId: String?
    ): Ref<BoardRecord>?

    /**
     * Get a list of boards by names or ids.
     */
    @Rights(ViewBoard::class)
    suspend fun findBoards(
            project: ProjectIdentifier,
            batchInfo: BatchInfo,
            boardsNamesOrIds: List<String>,
            @ApiFlagAnnotation(Flags.SearchBoardWithDeleted::class)
            withDeleted: Boolean? = null,
    ): Batch<Ref<BoardRecord>>

    // endregion

    // region Sprints

    /**
     * Create a new sprint in a board. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.
     */
    @Rest.Create("projects/planning/boards/sprints")
    @HttpApiDoc(doc = "Create a new sprint in a board. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.")
    @Rights(ManageBoard::class)
    @DefaultParameterValues(params = [
        DefaultParameterValues.Param(name = "description", defaultValue = "null"),
        DefaultParameterValues.Param(name = "launch", defaultValue = "_")
    ])
    /**
     * The launch parameter defaults to SprintLaunch.Manual in Kotlin and to "_" in the HTTP
     * defaults, so callers of either kind that omit it get a manual launch. Both dates are
     * required here, while updateSprint takes them as nullable.
     */
    suspend fun createSprint(
            board: BoardIdentifier,

            name: String,

            description: String? = null,

            from: KotlinXDate,

            to: KotlinXDate,

            launch: SprintLaunch = SprintLaunch.Manual
    ): Ref<SprintRecord>

    /**
     * Search existing sprints in a project
     */
    @Rest.Query("projects/{project}/planning/boards/sprints")
    @HttpApiDoc(doc = "Search existing sprints in a project")
    @Rights(ViewBoard::class)
    @DefaultParameterValues(params = [
        DefaultParameterValues.Param(name = "board", defaultValue = "null"),
        DefaultParameterValues.Param(name = "query", defaultValue = "null")
    ])
    /**
     * The board and query filters are optional. With both left null the search covers all sprints
     * of the project; the defaults listed above must match the Kotlin defaults.
     */
    suspend fun projectSprints(
            project: ProjectIdentifier,

            batchInfo: BatchInfo,

            board: BoardIdentifier? = null,

            query: String? = null
    ): Batch<Ref<SprintRecord>>

    /**
     * Update an existing sprint in a board. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.
     */
    @Rest.Update("projects/planning/boards/sprints/{sprint}")
    @HttpApiDoc(doc = "Update an existing sprint in a board. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.")
    @Rights(ManageBoard::class)
    @DefaultParameterValues(params = [DefaultParameterValues.Param(name = "description", defaultValue = "_")])
    suspend fun updateSprint(
            sprint: SprintIdentifier,

            name: String?,

            description: KOption<String> = KOption.none(),

            from: KotlinXDate?,

            to: KotlinXDate?,

            launch: SprintLaunch?
    )

    /**
     * Launch a planned sprint. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.
     */
    @Http.Post("projects/planning/boards/sprints/{sprint}/launch", "Launch planned sprint")
    @HttpApiDoc(doc = "Launch a planned sprint. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.")
    @Rights(ManageBoard::class)
    @DefaultParameterValues(params = [DefaultParameterValues.Param(name = "notifySubscribers", defaultValue = "true")])
    suspend fun launchPlannedSprint(
            sprint: SprintIdentifier,

            moveUnresolvedIssuesFromCurrentSprint: Boolean,

            notifySubscribers: Boolean = true,
    )

    /**
     * Archive closed or planned sprint. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.
     */
    @Rest.Delete("projects/planning/boards/sprints/{sprint}/archive", "Archive sprint")
    @HttpApiDoc(doc = "Archive closed or planned sprint. This operation can be performed by board owners or other members who are granted permission to manage boards in a project.")
    @Rights(ManageBoard::class)
    @DefaultParameterValues(params = [])
    suspend fun archiveSprint(
            sprint: SprintIdentifier
    )

    /**
     * Search existing sprints in a project
     */
    suspend fun projectSprintsInternal(
            project: ProjectIdentifier,
            batchInfo: BatchInfo,
            board: BoardIdentifier? = null,
            query: String? = null,
            withDefaultSprints: Boolean = true
    ): Batch<Ref<SprintRecord>>

    /**
     * Get a sprint from a board by name or id, or the current sprint.
     */
    @Rights(ViewBoard::class)
    suspend fun findSprintOrGetCurrent(
            project: ProjectIdentifier,
            board: BoardIdentifier,
            sprintNameOrId: String?
    ): Ref<SprintRecord>?

    /**
     * Get a board and its sprint by names or ids, or the defaults.
     */
    @Rights(ViewBoard::class)
    @ApiFlagAnnotation(Flags.FindBoardAndSprintOrDefault::class)
    suspend fun findBoardAndSprintOrDefault(
            project: ProjectIdentifier,
            boardNameOrId: String?,
            sprintNameOrId: String?
    ): Pair<Ref<BoardRecord>, Ref<SprintRecord>?>?

    /**
     * Preload a board, its sprint and issues by names or ids.
     */
    @Rights(ViewBoard::class)
    @ApiFlagAnnotation(Flags.BoardsV2::class)
    suspend fun preloadBoardAndIssues(
            project: ProjectIdentifier,
            boardNameOrId: String?,
            sprintNameOrId: String?,
            limit: Int?
    ): InitialIssueBoardState?

    @Rights(ViewBoard::class)
    suspend fun findSprints(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        sprintsNamesOrIds: List<String>,
        @ApiFlagAnnotation(Flags.SearchBoardWithDeleted::class)
        withDeleted: Boolean? = false
    ): Batch<Ref<SprintRecord>>

    // endregion

    // region Swimlanes

    /**
     * Create sprint swimlane
     */
    @Rights(ManageBoard::class)
    suspend fun createSwimlane(
        name: String,
        sprint: String
    ): Ref<SwimlaneRecord>

    /**
     * Remove swimlane
     */
    @Rights(ManageBoard::class)
    suspend fun removeSwimlane(swimlane: String)

    /**
     * Update swimlane
     */
    @Rights(ManageBoard::class)
    suspend fun updateSwimlane(
        swimlane: String,
        name: String?,
    )

    // region Issues

    /**
     * Add an existing issue in a project to a sprint
     */
    @Rest.Create("projects/planning/boards/sprints/{sprint}/issues/{issue}", "Add issue to sprint")
    @HttpApiDoc(doc = "Add an existing issue in a project to a sprint")
    @Rights(EditBoardContent::class)
    @DefaultParameterValues(params = [])
    suspend fun addIssueToSprint(
            issue: IssueIdentifier,

            sprint: SprintIdentifier
    )

    /**
     * Remove an existing issue in a project from a sprint.
     */
    @Rest.Delete("projects/planning/boards/sprints/{sprint}/issues/{issue}", "Remove issue from sprint")
    @HttpApiDoc(doc = "Remove an existing issue in a project from a sprint.")
    @Rights(EditBoardContent::class)
    @DefaultParameterValues(params = [])
    suspend fun removeIssueFromSprint(
            issue: IssueIdentifier,

            sprint: SprintIdentifier
    )

    /**
     * Add an existing issue in a project to a board or its current sprint
     */
    @Rest.Create("projects/planning/boards/{board}/issues/{issue}", "Add issue to board")
    @HttpApiDoc(doc = "Add an existing issue in a project to a board or its current sprint")
    @Rights(EditBoardContent::class)
    @DefaultParameterValues(params = [])
    suspend fun addIssueToBoard(
            issue: IssueIdentifier,

            board: BoardIdentifier
    )

    /**
     * Remove an existing issue in a project from a board or all of its sprints
     */
    @Rest.Delete("projects/planning/boards/{board}/issues/{issue}", "Remove issue from board")
    @HttpApiDoc(doc = "Remove an existing issue in a project from a board or all of its sprints")
    @Rights(EditBoardContent::class)
    @DefaultParameterValues(params = [])
    suspend fun removeIssueFromBoard(
            issue: IssueIdentifier,

            board: BoardIdentifier
    )

    /**
     * Fetch issues from the board across all its non-archived sprints
     */
    @Rest.Query("projects/planning/boards/{board}/issues", "Get all issues on board")
    @HttpApiDoc(doc = "Fetch issues from the board across all its non-archived sprints")
    @Rights(ViewBoard::class)
    @DefaultParameterValues(params = [])
    suspend fun boardIssues(
            board: BoardIdentifier,

            batchInfo: BatchInfo
    ): Batch<Ref<Issue>>

    /**
     * Fetch issues from an existing non-archived sprint
     */
    @Rest.Query("projects/planning/boards/sprints/{sprint}/issues", "Get all issues in sprint")
    @HttpApiDoc(doc = "Fetch issues from an existing non-archived sprint")
    @Rights(ViewBoard::class)
    @DefaultParameterValues(params = [DefaultParameterValues.Param(name = "unresolvedOnly", defaultValue = "false")])
    suspend fun sprintIssues(
            sprint: SprintIdentifier,

            batchInfo: BatchInfo,

            unresolvedOnly: Boolean = false
    ): Batch<Ref<Issue>>

    /**
     * This sets the backlogs of a single issue, as the name says, unlike addIssuesToBacklogs and
     * removeIssuesFromBacklogs, which only add or remove the given ones. notifySubscribers
     * defaults to true, so subscribers are notified unless a caller opts out.
     */
    @Rights(EditBoardContent::class)
    @ApiFlagAnnotation(Flags.Backlog::class)
    suspend fun setBacklogsToIssue(
        project: ProjectIdentifier,
        issue: IssueIdentifier,
        backlogs: List<BacklogIdentifier>,
        notifySubscribers: Boolean = true
    )

    /**
     * This is the multi-issue form of setBacklogsToIssue. It has the same permission, flag and
     * notification default.
     */
    @Rights(EditBoardContent::class)
    @ApiFlagAnnotation(Flags.Backlog::class)
    suspend fun setBacklogsToIssues(
        project: ProjectIdentifier,
        issues: List<IssueIdentifier>,
        backlogs: List<BacklogIdentifier>,
        notifySubscribers: Boolean = true
    )

    /**
     * This adds the given backlogs to each issue in the list. It is gated by the same Backlog flag
     * and permission as the other backlog edits.
     */
    @Rights(EditBoardContent::class)
    @ApiFlagAnnotation(Flags.Backlog::class)
    suspend fun addIssuesToBacklogs(
        project: ProjectIdentifier,
        issues: List<IssueIdentifier>,
        backlogs: List<BacklogIdentifier>,
        notifySubscribers: Boolean = true
    )

    /**
     * This removes the given backlogs from each issue in the list. It is gated by the same Backlog
     * flag and permission as the other backlog edits.
     */
    @Rights(EditBoardContent::class)
    @ApiFlagAnnotation(Flags.Backlog::class)
    suspend fun removeIssuesFromBacklogs(
        project: ProjectIdentifier,
        issues: List<IssueIdentifier>,
        backlogs: List<BacklogIdentifier>,
        notifySubscribers: Boolean = true
    )

    @ApiFlagAnnotation(Flags.BacklogIssueIdList::class)
    suspend fun getBacklogIssueRefs(
            backlog: BacklogIdentifier,
            userSearchExpression: IssueSearchExpression?,
            batchInfo: BatchInfo
    ): Batch<Ref<Issue>>

    /**
     * This is the same query as getBacklogIssueRefs, shares its flag, and returns
     * Issues.LazyIssueRef items instead of Ref<Issue>.
     */
    @ApiFlagAnnotation(Flags.BacklogIssueIdList::class)
    suspend fun getBacklogIssueLazyRefs(
            backlog: BacklogIdentifier,
            userSearchExpression: IssueSearchExpression?,
            batchInfo: BatchInfo
    ): Batch<Issues.LazyIssueRef>

    @ApiFlagAnnotation(Flags.BacklogChangeIssuePosition::class)
    suspend fun changeIssuePositionInBacklog(
        backlog: BacklogIdentifier,
        issues: List<IssueIdentifier>,
        anchorIssue: IssueIdentifier?
    )

    /**
     * This takes the complete sprint list for one issue; compare bulkAddIssuesSprints and
     * bulkRemoveIssuesSprints for the incremental forms.
     */
    @Rights(EditBoardContent::class)
    suspend fun updateIssueSprints(
        project: ProjectIdentifier,
        issue: IssueIdentifier,
        sprints: List<SprintIdentifier>
    )

    suspend fun bulkUpdateIssuesSprints(
        project: ProjectIdentifier,
        issues: List<IssueIdentifier>,
        sprints: List<SprintIdentifier>,
        notifySubscribers: Boolean = true
    )

    suspend fun bulkAddIssuesSprints(
        project: ProjectIdentifier,
        issues: List<IssueIdentifier>,
        sprints: List<SprintIdentifier>,
        notifySubscribers: Boolean = true
    )

    suspend fun bulkRemoveIssuesSprints(
        project: ProjectIdentifier,
        issues: List<IssueIdentifier>,
        sprints: List<SprintIdentifier>,
        notifySubscribers: Boolean = true
    )

    /**
     * Swimlanes are addressed by a plain String here, not by a typed identifier as boards and
     * sprints are.
     */
    @Rights(EditBoardContent::class)
    suspend fun addIssueToSwimlane(
        issue: IssueIdentifier,
        swimlane: String
    )

    /**
     * The swimlane is given as a plain String, in the same form as addIssueToSwimlane.
     */
    @Rights(EditBoardContent::class)
    suspend fun removeIssueFromSwimlane(
        issue: IssueIdentifier,
        swimlane: String
    )

    // endregion

    // endregion

    // region Widgets

    /**
     * Widgets of the starred boards in the project.
     */
    @Rights(ViewBoard::class)
    suspend fun starredBoardsWidgets(project: ProjectIdentifier): Array<Ref<BoardWidgetRecord>>

    /**
     * Get all existing boards and sprints pairs in the project
     */
    @Rights(ViewBoard::class)
    suspend fun getBoardsAndSprintsInProject(
            project: ProjectIdentifier,
            batchInfo: BatchInfo,
            query: String?
    ): Batch<BoardSprintsFilterValue>

    /**
     * Get existing sprints count in the project for a particular board
     */
    @Rights(ViewBoard::class)
    suspend fun getSprintsCount(
            project: ProjectIdentifier,
            boardId: BoardIdentifier,
            withArchived: Boolean = false
    ): Int

    /**
     * Get board selector values in the project with optional query text
     */
    @Rights(ViewBoard::class)
    @ApiFlagAnnotation(Flags.BoardSelectorValues::class)
    suspend fun getBoardSelectorValues(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        query: String?
    ): Batch<IssueBoardSelectorValue>

    // endregion

    @Rights(ViewBoard::class)
    @ApiFlagAnnotation(Flags.AllTagsInSprint::class)
    suspend fun allTagsInSprint(project: ProjectIdentifier, sprint: SprintIdentifier): List<Ref<PlanningTag>>

    /**
     * withDeleted defaults to false, whereas findBoards defaults it to null. Deleted backlogs are
     * left out unless a caller asks for them.
     */
    @Rights(ViewBoard::class)
    @ApiFlagAnnotation(Flags.FindBacklogs::class)
    suspend fun findBacklogs(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        backlogIds: List<BacklogIdentifier>,
        withDeleted: Boolean = false
    ): Batch<Ref<BoardBacklog>>

    object Flags : ApiFlags("boards") {
        object AllTagsInSprint : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object FindBoardAndSprintOrDefault : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object BoardsV2 : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object SearchBoardWithDeleted : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object Backlog : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object BoardSelectorValues : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object BacklogIssueIdList : ApiFlag(7, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object BacklogChangeIssuePosition : ApiFlag(8, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object FindBacklogs : ApiFlag(9, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
