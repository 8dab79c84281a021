/*
 * Edits an issue draft through the issues API and exposes the draft's fields as reactive loading
 * properties. Every readable property is derived from the two input properties, initialDraft and
 * initialContent, so server-side changes show up when those inputs update. Each change method
 * sends editIssueDraftV2 with only the relevant option filled, addressed by the draft's current
 * identifier. Title and description edits also push an optimistic copy into a per-user arena
 * first, so the new text can appear before the server replies. Edits wrapped in runTask are
 * counted, which lets awaitAllChangedSubmitted wait until that count drops back to zero.
 */
package circlet.planning.issueDraft

import circlet.client.api.AttachmentIn
import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.client.api.ReviewIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldInputValue
import circlet.client.api.fields.CustomFieldValue
import circlet.client.api.getIdentifier
import circlet.planning.AttachmentsModification
import circlet.planning.BoardBacklog
import circlet.planning.Checklist
import circlet.planning.Issue
import circlet.planning.IssueBranchIn
import circlet.planning.IssueBranches
import circlet.planning.IssueCodeReviews
import circlet.planning.IssueCommitIn
import circlet.planning.IssueCommits
import circlet.planning.IssueDraft
import circlet.planning.IssueDraftArena
import circlet.planning.IssueDraftContent
import circlet.planning.IssueDraftContentArena
import circlet.planning.IssueDraftIdentifier
import circlet.planning.IssueTracker
import circlet.planning.Issues
import circlet.planning.PlanningTag
import circlet.planning.SprintRecord
import circlet.planning.getIdentifier
import circlet.planning.api.impl.issues
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.kOption
import circlet.platform.client.ClientArena
import circlet.platform.client.property
import circlet.platform.client.circlet.platform.client.resolveOrLoadRefToProperty
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.awaitValue
import runtime.reactive.derived
import runtime.reactive.derivedLoading
import runtime.reactive.ifLoaded
import runtime.reactive.load
import runtime.reactive.mutableProperty
import runtime.reactive.property.flatMap

/**
 * Implements IssueDraftEditor on top of the client API; its lifetime bounds the derived
 * properties, flatMaps and awaits created here.
 */
internal class ApiIssueDraftEditor(
    override val lifetime: Lifetime,
    internal val workspace: Workspace,
    internal val initialDraft: Property<IssueDraft>,
    private val initialContent: Property<IssueDraftContent>,
) : IssueDraftEditor, Lifetimed {

    private val api : Issues = workspace.client.api.issues()

    /**
     * Number of runTask blocks currently in flight; zero means no counted edit is pending.
     */
    private val runningTasksCount = mutableProperty(0)

    /**
     * Arena for the current member's drafts, found by an id built from workspace.me; it loads
     * asynchronously and is used only once loaded.
     */
    private val draftArena : LifetimedLoadingProperty<ClientArena> = load {
        val arena = workspace.client.arena
        val id = IssueDraftArena.id(workspace.me.value.id)
        arena.lookupArena(id)
    }

    /**
     * Same lookup as draftArena but for draft content, which holds the description.
     */
    private val draftContentArena : LifetimedLoadingProperty<ClientArena> = load {
        val arena = workspace.client.arena
        val id = IssueDraftContentArena.id(workspace.me.value.id)
        arena.lookupArena(id)
    }

    /**
     * Recomputes whenever initialDraft changes, wrapping the current draft as a loading value.
     */
    override val draft: Property<LoadingValue<IssueDraft>> = derivedLoading { initialDraft.live }

    override val content: Property<LoadingValue<IssueDraftContent>> = derivedLoading { initialContent.live }

    override val title: Property<LoadingValue<String>> = derivedLoading { initialDraft.live.title }

    override val description: Property<LoadingValue<String?>> = derivedLoading { initialContent.live.description }

    /**
     * Loaded from initialContent with a null first argument; the mapping itself lives in the
     * closure class.
     */
    override val assignee: Property<LoadingValue<TD_MemberProfile?>> =
        load(initialContent, null, ApiIssueDraftEditorAssigneeClosure())

    override val status: Property<LoadingValue<IssueStatus>> =
        load(initialContent, null, ApiIssueDraftEditorStatusClosure())

    override val dueDate: Property<LoadingValue<KotlinXDate?>> = derivedLoading { initialContent.live.dueDate }

    // Each list resolves its refs into the arena before the refs themselves are published
    override val tags: Property<LoadingValue<List<Ref<PlanningTag>>>> = load(initialContent) { content ->
        content.tags.also { workspace.client.arena.resolveRefsOrFetch(it) }
    }

    override val sprints: Property<LoadingValue<List<Ref<SprintRecord>>>> = load(initialContent) { content ->
        content.sprints.also { workspace.client.arena.resolveRefsOrFetch(it) }
    }

    /**
     * Backlogs may be null on the content; null is published as an empty list and then nothing is
     * resolved.
     */
    override val backlogs: Property<LoadingValue<List<Ref<BoardBacklog>>>> = load(initialContent) { content ->
        content.backlogs?.also { workspace.client.arena.resolveRefsOrFetch(it) } ?: emptyList()
    }

    override val checklists: Property<LoadingValue<List<Ref<Checklist>>>> = load(initialContent) { content ->
        content.checklists.also { workspace.client.arena.resolveRefsOrFetch(it) }
    }

    override val parents: Property<LoadingValue<List<Ref<Issue>>>> = load(initialContent) { content ->
        content.parents.also { workspace.client.arena.resolveRefsOrFetch(it) }
    }

    override val attachments: Property<LoadingValue<List<AttachmentIn>>> =
        load(initialContent, null, ApiIssueDraftEditorAttachmentsClosure())

    /**
     * Turns the content's subItemsList ref into a property (resolved or loaded from the arena),
     * then flattens that property-of-property into one value.
     */
    override val subItems: Property<LoadingValue<Checklist?>> = derived {
        resolveOrLoadRefToProperty(initialContent.live.subItemsList)
    }.flatMap(lifetime, ApiIssueDraftEditorSubItemsClosure2)

    /**
     * Private and read only by customFields, so the custom field list is rebuilt when the draft's
     * tracker changes.
     */
    private val tracker: Property<Ref<IssueTracker>> = derived {
        initialDraft.live.tracker
    }

    /**
     * Resolves the draft's project ref to a property and flattens it; re-derives if the draft
     * moves to another project.
     */
    override val project: Property<PR_Project> = derived {
        initialDraft.live.project.property()
    }.flatMap(lifetime, ApiIssueDraftEditorProjectClosure2)

    /**
     * by lazy defers building this until first read, so the closure receives a fully initialised
     * editor rather than one still running its constructor.
     */
    override val customFields: Property<LoadingValue<List<CustomFieldValue>>> by lazy {
        flatMap(tracker, ApiIssueDraftEditorCustomFieldsClosure2x1(this))
    }

    override val branches: Property<LoadingValue<IssueBranches>> by lazy {
        flatMap(initialDraft, ApiIssueDraftEditorBranchesClosure2x1(this))
    }

    override val commits: Property<LoadingValue<IssueCommits>> by lazy {
        flatMap(initialDraft, ApiIssueDraftEditorCommitsClosure2x1(this))
    }

    override val codeReviews: Property<LoadingValue<IssueCodeReviews>> by lazy {
        flatMap(initialDraft, ApiIssueDraftEditorCodeReviewsClosure2x1(this))
    }

    /**
     * Read on every call, so each edit targets whatever draft initialDraft holds at that moment.
     */
    private val draftIdentifier: IssueDraftIdentifier.Id
        get() = initialDraft.value.getIdentifier()

    override suspend fun changeProject(project: PR_Project) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                project = kOption(project.getIdentifier()),
            )
        }
    }

    /**
     * The optimistic arena update happens before the network call so the title can change in the
     * UI immediately; the server result later arrives through initialDraft.
     */
    override suspend fun changeTitle(newTitle: String) {
        runTask {
            // If the arena has not finished loading, the optimistic step is skipped and only the
            // API call is made.
            draftArena.value.ifLoaded {
                it.applyOptimisticUpdate(initialDraft.value.copy(title = newTitle))
            }
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                title = kOption(newTitle),
            )
        }
    }

    override suspend fun changeDescription(newDescription: String?) {
        runTask {
            // Copies the current content with the new description; null is passed through as the
            // new value.
            draftContentArena.value.ifLoaded {
                it.applyOptimisticUpdate(initialContent.value.copy(description = newDescription))
            }
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                description = kOption(newDescription),
            )
        }
    }

    /**
     * A null assignee becomes kOption of a null identifier.
     */
    override suspend fun changeAssignee(newAssignee: TD_MemberProfile?) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                assignee = kOption(newAssignee?.getIdentifier()),
            )
        }
    }

    override suspend fun changeStatus(newStatus: IssueStatus) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                status = kOption(newStatus.getIdentifier()),
            )
        }
    }

    override suspend fun changeDueDate(newDueDate: KotlinXDate?) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                dueDate = kOption(newDueDate),
            )
        }
    }

    /**
     * The whole list is sent, replacing the draft's tags with exactly these refs' identifiers; an
     * empty list is sent as an empty option value.
     */
    override suspend fun changeTags(tags: List<Ref<PlanningTag>>) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                tags = kOption(tags.map { it.getIdentifier() }),
            )
        }
    }

    override suspend fun changeSprints(sprints: List<Ref<SprintRecord>>) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                sprints = kOption(sprints.map { it.getIdentifier() }),
            )
        }
    }

    /**
     * Guarded by the BacklogDraftEdit API flag: when disabled, error throws IllegalStateException
     * and no request is sent. This path is not wrapped in runTask, so awaitAllChangedSubmitted
     * does not wait for it.
     */
    override suspend fun changeBacklogs(backlogs: List<Ref<BoardBacklog>>) {
        workspace.apiVersionsVm.withApiFlag(Issues.Flags.BacklogDraftEdit) { isEnabled ->
            if (isEnabled) {
                api.editIssueDraftV2(
                    draftId = draftIdentifier,
                    backlogs = kOption(backlogs.map { it.getIdentifier() }),
                )
            } else error("Backlog editing is not allowed")
        }
    }

    override suspend fun changeChecklists(checklists: List<Ref<Checklist>>) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                checklists = kOption(checklists.map { it.getIdentifier() }),
            )
        }
    }

    override suspend fun changeParents(issues: List<Ref<Issue>>) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                parents = kOption(issues.map { it.getIdentifier() })
            )
        }
    }

    /**
     * Sends a single Add modification per call and is not counted by runTask.
     */
    override suspend fun addAttachment(attachment: AttachmentIn) {
        api.editIssueDraftV2(
            draftId = draftIdentifier,
            attachmentsModifications = listOf(AttachmentsModification.Add(attachment)),
        )
    }

    /**
     * Removes by attachment id through a single Remove modification, again outside runTask.
     */
    override suspend fun removeAttachment(attachmentId: String) {
        api.editIssueDraftV2(
            draftId = draftIdentifier,
            attachmentsModifications = listOf(AttachmentsModification.Remove(attachmentId)),
        )
    }

    /**
     * Only this one field is sent; for example, changing field F to value V sends a one-element
     * list with fieldId F.id and V converted by asInput.
     */
    override suspend fun changeCustomFieldValue(customField: CustomField, value: CFValue) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                customFields = kOption(listOf(
                    CustomFieldInputValue(
                        fieldId = customField.id,
                        value = value.asInput(),
                    )
                ))
            )
        }
    }

    /**
     * Every head is paired with the same repo: repo "r" with heads [a, b] sends two IssueBranchIn
     * entries, (r, a) and (r, b). Not counted by runTask.
     */
    override suspend fun addBranchLinks(repo: String, branchHeads: List<String>) {
        api.editIssueDraftV2(
            draftId = draftIdentifier,
            branchesToAdd = KOption.value(branchHeads.map { branch ->
                IssueBranchIn(repo, branch)
            })
        )
    }

    /**
     * Mirrors addBranchLinks but fills branchesToRemove.
     */
    override suspend fun removeBranchLinks(repo: String, branchHeads: List<String>) {
        api.editIssueDraftV2(
            draftId = draftIdentifier,
            branchesToRemove = KOption.value(branchHeads.map { branch ->
                IssueBranchIn(repo, branch)
            })
        )
    }

    /**
     * Each commit id is paired with repo into an IssueCommitIn, and the whole batch goes in one
     * request.
     */
    override suspend fun addCommitLinks(repo: String, commitIds: List<String>) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                commitsToAdd = KOption.value(commitIds.map { commitId ->
                    IssueCommitIn(repository = repo, commit = commitId)
                }),
            )
        }
    }

    override suspend fun removeCommitLinks(repo: String, commitIds: List<String>) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                commitsToRemove = KOption.value(commitIds.map { commitId ->
                    IssueCommitIn(repository = repo, commit = commitId)
                }),
            )
        }
    }

    /**
     * Raw strings are wrapped as ReviewIdentifier.Id; all ids go in one request.
     */
    override suspend fun addCodeReviewLinks(codeReviewIds: List<String>) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                codeReviewsToAdd = KOption.value(codeReviewIds.map { ReviewIdentifier.Id(it) }),
            )
        }
    }

    /**
     * Removes one review per call, wrapped as a single-element list.
     */
    override suspend fun removeCodeReviewLink(codeReviewId: String) {
        runTask {
            api.editIssueDraftV2(
                draftId = draftIdentifier,
                codeReviewsToRemove = KOption.value(listOf(ReviewIdentifier.Id(codeReviewId))),
            )
        }
    }

    /**
     * Suspends until runningTasksCount reads 0, passing a 30000 ms limit, so callers can make sure
     * counted edits have finished before proceeding.
     */
    override suspend fun awaitAllChangedSubmitted() {
        runningTasksCount.awaitValue(lifetime, 0, 30000L)
    }

    /**
     * Returns the task's own result. The decrement sits in finally, so a failing or cancelled task
     * still lowers the count; for example, two overlapping edits raise it to 2 and it only returns
     * to 0 after both end.
     */
    private suspend fun<Result> runTask(task: suspend () -> Result): Result =
        try {
            runningTasksCount.value = runningTasksCount.value + 1
            task()
        } finally {
            runningTasksCount.value = runningTasksCount.value - 1
        }
}
