/*
 * Shows an issue draft's fields optimistically: each reactive property starts from the loaded
 * draft or its content and replays the pending modifications on top, so edits appear before the
 * server reflects them. Every change method builds an IssueDraftModification and passes it to
 * sendModification, which forwards it through the modification sender once the draft is loaded and
 * otherwise queues it locally. Queued modifications come first in activeModifications, followed by
 * those the sender tracks for the loaded draft, and later entries win on replay. A project change
 * in any modification switches the custom field source and empties branch, commit and review links
 * in the modifyProcessing helpers.
 */
package circlet.planning.issueDraft

import circlet.client.api.AttachmentIn
import circlet.client.api.AttachmentInfo
import circlet.client.api.IssueBranch
import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.client.api.ProjectArena
import circlet.client.api.ProjectReposRecord
import circlet.client.api.ReviewIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldArena
import circlet.client.api.fields.CustomFieldValue
import circlet.planning.AttachmentsModification
import circlet.planning.BoardBacklog
import circlet.planning.Checklist
import circlet.planning.CommitIdsInRepository
import circlet.planning.Issue
import circlet.planning.IssueBranchIn
import circlet.planning.IssueBranches
import circlet.planning.IssueCodeReviews
import circlet.planning.IssueCommitIn
import circlet.planning.IssueCommits
import circlet.planning.IssueDraft
import circlet.planning.IssueDraftContent
import circlet.planning.IssueDraftIdentifier
import circlet.planning.IssueDraftModification
import circlet.planning.Issues
import circlet.planning.PlanningTag
import circlet.planning.SprintRecord
import circlet.planning.identifier
import circlet.planning.issueExtendedType
import circlet.planning.issues.customFieldScope
import circlet.planning.issues.defaultIssueTracker
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.kOption
import circlet.platform.client.circlet.platform.client.resolveOrLoadRefToProperty
import circlet.platform.client.property
import circlet.platform.client.records
import circlet.platform.client.resolveOrFetch
import circlet.platform.client.toExtensionRef
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.klogging.KLogging
import runtime.Ui
import runtime.async.backoff
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.awaitLoaded
import runtime.reactive.awaitValue
import runtime.reactive.derived
import runtime.reactive.derivedLoading
import runtime.reactive.flatten
import runtime.reactive.flattenLoading
import runtime.reactive.isLoaded
import runtime.reactive.lifetimedLoadingProperty
import runtime.reactive.load
import runtime.reactive.mutableProperty
import runtime.reactive.mutate
import runtime.reactive.property
import runtime.reactive.property.flatMap
import runtime.reactive.unsafeGetOrNull

/**
 * The lifetime bounds the launched loading coroutine and every flattened property; the draft
 * property may start out not loaded, in which case edits are held in temporaryDraftModifications
 * until it loads.
 */
class OptimisticIssueDraftEditor(
    override val lifetime: Lifetime,
    internal val workspace: Workspace,
    private val initialProjectId: String,
    override val draft: Property<LoadingValue<IssueDraft>>,
    internal val modificationSender: IssueDraftsModificationSender
) : IssueDraftEditor, Lifetimed {

    /**
     * Supplies the logger used when loading the draft in init fails.
     */
    companion object : KLogging()

    // Placeholder identifier; replaced by the real draft identifier once the draft is loaded
    private val fakeTemporaryDraftIdentifier = IssueDraftIdentifier.Id("_temp_")

    // Modifications made before the draft is loaded
    internal val temporaryDraftModifications = mutableProperty(emptyList<IssueDraftModification>())

    /**
     * A property of properties: until the draft is loaded it yields a constant empty list, and
     * once loaded it switches to the sender's modification list for that draft's identifier, which
     * is why readers go through live twice.
     */
    private val serverDraftModifications = derived {
        draft.live.unsafeGetOrNull()?.let { draft ->
            modificationSender.draftModifications(draft.identifier)
        } ?: run {
            property(emptyList<IssueDraftModification>())
        }
    }

    /**
     * Order matters because modify and the folds below apply entries front to back, so a later
     * server entry overrides an earlier queued one: a queued title "A" followed by a server title
     * "B" shows "B".
     */
    internal val activeModifications: Property<List<IssueDraftModification>> = derived {
        temporaryDraftModifications.live + serverDraftModifications.live.live
    }

    /**
     * Scans from the newest modification back, so the last project change wins: with project P1,
     * then a title edit, then project P2, the result is P2; null while no modification set a
     * project.
     */
    private val newProjectIdFromModifications = derived {
        activeModifications.live.reversed().firstNotNullOfOrNull { it.project.value?.id }
    }

    /**
     * Precedence is a pending project change, then the loaded draft's project, then the project
     * the editor was created with, so the value is never null even before the draft loads.
     */
    internal val projectId = derived {
        newProjectIdFromModifications.live
            ?: draft.live.unsafeGetOrNull()?.project?.id
            ?: initialProjectId
    }

    /**
     * Reloads whenever projectId changes, looking up the custom field arena for the project's
     * default issue tracker scope and mapping each CustomField record there into a value;
     * customFields uses this list when serverCustomFields has none.
     */
    private val temporaryCustomFields: Property<LoadingValue<List<CustomFieldValue>>> = load(projectId) {
        val project = Ref<PR_Project>(it, ProjectArena.prefix, workspace.client.arena)
        val arenaId = CustomFieldArena.arenaId(issueExtendedType.key, project.defaultIssueTracker().customFieldScope)
        val customFieldsArena = workspace.client.arena.lookupArena(arenaId, false)

        customFieldsArena.records<CustomField>()
            .map(OptimisticIssueDraftEditorTemporaryCustomFieldsClosure1x1(this@OptimisticIssueDraftEditor))
            .toList()
    }

    /**
     * Loads the draft's own custom field values only while no modification has changed the
     * project, mirroring the draft's Loading and Failure states otherwise.
     */
    private val serverCustomFields = derived {
        if (newProjectIdFromModifications.live == null) {
            when (val draft = draft.live) {
                is LoadingValue.Loaded -> load(
                    body = OptimisticIssueDraftEditorServerCustomFieldsClosure1x1(draft, this@OptimisticIssueDraftEditor)
                )

                is LoadingValue.Loading -> lifetimedLoadingProperty(property(LoadingValue.Loading))
                is LoadingValue.Failure -> lifetimedLoadingProperty(property(LoadingValue.Failure(draft.error)))
            }.flatten(lifetime)
        } else {
            // After a project change this stays Loading, so customFields falls back to the field
            // list loaded for the new project.
            lifetimedLoadingProperty(property(LoadingValue.Loading))
        }
    }.flatMap(lifetime, OptimisticIssueDraftEditorServerCustomFieldsClosure2)

    /**
     * Lazy so the load starts on first access; it is reloaded for each projectId and flattened
     * over the editor lifetime. The commit and review variants below follow the same pattern.
     */
    internal val serverBranches: Property<LoadingValue<IssueBranches?>> by lazy {
        load(projectId, body = OptimisticIssueDraftEditorServerBranchesClosure2x1(this)).flatten(lifetime)
    }

    override val branches: Property<LoadingValue<IssueBranches?>> by lazy {
        derivedLoading(OptimisticIssueDraftEditorBranchesClosure2x1(this))
    }

    internal val serverCommits: Property<LoadingValue<IssueCommits>> by lazy {
        load(projectId, body = OptimisticIssueDraftEditorServerCommitsClosure2x1(this)).flatten(lifetime)
    }

    override val commits: Property<LoadingValue<IssueCommits>> by lazy {
        derivedLoading(OptimisticIssueDraftEditorCommitsClosure2x1(this))
    }

    internal val serverCodeReviews: Property<LoadingValue<IssueCodeReviews>> by lazy {
        load(projectId, body = OptimisticIssueDraftEditorServerCodeReviewsClosure2x1(this)).flatten(lifetime)
    }

    override val codeReviews: Property<LoadingValue<IssueCodeReviews>> by lazy {
        derived(body = OptimisticIssueDraftEditorCodeReviewsClosure2x1(this))
    }

    /**
     * Runs only when the draft was not already loaded at construction; the backoff result is
     * applied through mutate, and any failure is logged rather than rethrown, so edits keep
     * collecting in temporaryDraftModifications.
     */
    init {
        launch(lifetime, Ui) {
            if (!draft.value.isLoaded) {
                try {
                    val draft = backoff(body = OptimisticIssueDraftEditorDraftClosure1x1(this@OptimisticIssueDraftEditor))
                    mutate(OptimisticIssueDraftEditorClosure1x1(this@OptimisticIssueDraftEditor, draft))
                } catch (t: Throwable) {
                    logger.error(t)
                }
            }
        }
    }

    /**
     * Follows projectId, so a pending project change is shown at once, before the server confirms
     * it.
     */
    override val project = derived {
        Ref<PR_Project>(projectId.live, ProjectArena.prefix, workspace.client.arena).property()
    }.flatMap(lifetime, OptimisticIssueDraftEditorProjectClosure2)

    /**
     * Waits for the draft to load, then resolves its IssueDraftContent extension and exposes that
     * record's property, flattened over the lifetime.
     */
    override val content = load {
        val draft = draft.awaitLoaded(lifetime)
        val draftRef = Ref<IssueDraft>(draft.id, draft.arenaId, workspace.client.arena)
        val contentRef = draftRef.toExtensionRef(IssueDraftContent::class).resolveOrFetch()
        contentRef.property(workspace.client)
    }.flatten(lifetime)

    /**
     * Yields an empty string both while the draft is not loaded and when a modification sets the
     * title to null.
     */
    override val title = derivedLoading {
        val draftTitle = draft.live.unsafeGetOrNull()?.title ?: ""
        modify(draftTitle, activeModifications.live, OptimisticIssueDraftEditorTitleClosure1x1) ?: ""
    }

    /**
     * Null is a real value here: changeDescription can send kOption(null), and modify then
     * replaces any earlier description with null.
     */
    override val description = derivedLoading {
        modify(
            content.live.unsafeGetOrNull()?.description,
            activeModifications.live,
            OptimisticIssueDraftEditorDescriptionClosure1x1
        )
    }

    /**
     * The replayed reference is resolved into a property; a null assignee, unset or cleared by
     * changeAssignee(null), skips the resolve step.
     */
    override val assignee = derived {
        modify(
            content.live.unsafeGetOrNull()?.assignee,
            activeModifications.live,
            OptimisticIssueDraftEditorAssigneeClosure1x1
        )?.let { resolveOrLoadRefToProperty(it) }
    }.flatMap(lifetime, OptimisticIssueDraftEditorAssigneeClosure2)

    override val status = derived {
        modify(
            content.live.unsafeGetOrNull()?.status,
            activeModifications.live,
            OptimisticIssueDraftEditorStatusClosure1x1
        )?.let { resolveOrLoadRefToProperty(it) }
    }.flatMap(lifetime, OptimisticIssueDraftEditorStatusClosure2)

    override val dueDate = derivedLoading {
        modify(
            content.live.unsafeGetOrNull()?.dueDate,
            activeModifications.live,
            OptimisticIssueDraftEditorDueDateClosure1x1
        )
    }

    /**
     * Replays tag reference lists, treating no value as an empty list, then loads the referenced
     * tags through the closure; sprints, backlogs, checklists and parents below use the same two
     * steps.
     */
    override val tags = derivedLoading {
        val modified = modify(
            content.live.unsafeGetOrNull()?.tags,
            activeModifications.live,
            OptimisticIssueDraftEditorTagsTagRefsClosure1x1
        ) ?: emptyList()
        load(body = OptimisticIssueDraftEditorTagsClosure1x1(modified, this@OptimisticIssueDraftEditor))
    }

    override val sprints = derivedLoading {
        val modified = modify(
            content.live.unsafeGetOrNull()?.sprints,
            activeModifications.live,
            OptimisticIssueDraftEditorSprintsSprintRefsClosure1x1
        ) ?: emptyList()
        load(body = OptimisticIssueDraftEditorSprintsClosure1x1(modified, this@OptimisticIssueDraftEditor))
    }

    override val backlogs = derivedLoading {
        val modified = modify(
            content.live.unsafeGetOrNull()?.backlogs,
            activeModifications.live,
            OptimisticIssueDraftEditorBacklogsBacklogRefsClosure1x1
        ) ?: emptyList()
        load(body = OptimisticIssueDraftEditorBacklogsClosure1x1(modified, this@OptimisticIssueDraftEditor))
    }

    override val checklists = derivedLoading {
        val modified = modify(
            content.live.unsafeGetOrNull()?.checklists,
            activeModifications.live,
            OptimisticIssueDraftEditorChecklistsChecklistsRefsClosure1x1
        ) ?: emptyList()
        load(body = OptimisticIssueDraftEditorChecklistsClosure1x1(modified, this@OptimisticIssueDraftEditor))
    }

    override val parents = derivedLoading {
        val modified = modify(
            content.live.unsafeGetOrNull()?.parents,
            activeModifications.live,
            OptimisticIssueDraftEditorParentsParentsRefsClosure1x1
        ) ?: emptyList()
        load(body = OptimisticIssueDraftEditorParentsClosure1x1(modified, this@OptimisticIssueDraftEditor))
    }

    /**
     * Always wraps the result in Loaded, starting from an empty list while content is still
     * loading; only attachments whose details are AttachmentIn are kept.
     */
    override val attachments = derived {
        val content = content.live
        val initialAttachments = when (content) {
            is LoadingValue.Loaded -> content.value.attachments.mapNotNull { it.details as? AttachmentIn }
            else -> listOf<AttachmentIn>()
        }

        // A modification holding a full attachment list replaces the running list; otherwise its
        // incremental changes are merged in order. Starting from [a], an Add(b) step gives [a, b],
        // and a later full list [c] gives [c].
        LoadingValue.Loaded(activeModifications.live.fold(initialAttachments) { attachments, modification ->
            modification.attachments.value?.mapNotNull { it.details as? AttachmentIn }
                ?: modification.attachmentsModifications.fold(attachments,
                    AttachmentsModification.Companion::mergeWithInitialState
                )
        })
    }

    /**
     * Uses the draft's own values when loaded, otherwise the list for the current project; each
     * modification with a non-empty value list overwrites entries by field id in currentValues.
     */
    override val customFields = derivedLoading {
        val customFields = serverCustomFields.live.unsafeGetOrNull() ?: temporaryCustomFields.liveLoaded
        // Keyed by field id, so a later value for the same field replaces an earlier one: with
        // f1=v1 and f2=v2, a modification setting f1=x yields f1=x and f2=v2.
        val currentValues = customFields.associateBy { it.field.id }.toMutableMap()

        activeModifications.live.fold(customFields) { customFieldsToEdit, modification ->
            if (modification.customFields.hasValue) {
                // An empty or null value list leaves the previous result unchanged; otherwise the
                // whole accumulated map becomes the new result.
                modification.customFields.value?.takeIf { it.isNotEmpty() }?.let { modified ->
                    modified.forEach {
                        currentValues[it.field.id] = it
                    }
                    currentValues.values.toList()
                } ?: customFieldsToEdit
            } else customFieldsToEdit
        }
    }

    /**
     * Waits for content and resolves its sub-item list reference into a loading property.
     */
    override val subItems = derivedLoading {
        resolveOrLoadRefToProperty(content.liveLoaded.subItemsList)
    }.flattenLoading(lifetime)

    /**
     * Builds the project reference from the project's own arena id and loads its repository
     * record, which getRepositoryId uses to turn repository names into ids.
     */
    internal val projectRepos = derivedLoading {
        val project = project.live
        val projectRef = Ref<PR_Project>(project.id, project.arenaId, workspace.client.arena)
        load(body = OptimisticIssueDraftEditorProjectReposClosure1x1(projectRef))
    }

    /**
     * Only the project option is set, so replay in modify and the folds skips every other field
     * for this modification; the other change methods work the same way for their own field.
     */
    override suspend fun changeProject(project: PR_Project) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                project = kOption(Ref<PR_Project>(project.id, project.arenaId, workspace.client.arena))
            )
        )
    }

    override suspend fun changeTitle(newTitle: String) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                title = kOption(newTitle)
            )
        )
    }

    override suspend fun changeDescription(newDescription: String?) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                description = kOption(newDescription)
            )
        )
    }

    /**
     * Sending null stores a present option holding null, which clears the assignee on replay
     * rather than leaving it unchanged.
     */
    override suspend fun changeAssignee(newAssignee: TD_MemberProfile?) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                assignee = kOption(newAssignee?.let {
                    Ref<TD_MemberProfile>(it.id, it.arenaId, workspace.client.arena)
                })
            )
        )
    }

    override suspend fun changeStatus(newStatus: IssueStatus) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                status = kOption(Ref<IssueStatus>(newStatus.id, newStatus.arenaId, workspace.client.arena))
            )
        )
    }

    override suspend fun changeDueDate(newDueDate: KotlinXDate?) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                dueDate = kOption(newDueDate)
            )
        )
    }

    override suspend fun changeTags(tags: List<Ref<PlanningTag>>) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                tags = kOption(tags)
            )
        )
    }

    override suspend fun changeSprints(sprints: List<Ref<SprintRecord>>) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                sprints = kOption(sprints)
            )
        )
    }

    override suspend fun changeBacklogs(backlogs: List<Ref<BoardBacklog>>) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                backlogs = kOption(backlogs)
            )
        )
    }

    override suspend fun changeChecklists(checklists: List<Ref<Checklist>>) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                checklists = kOption(checklists)
            )
        )
    }

    override suspend fun changeParents(issues: List<Ref<Issue>>) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                parents = kOption(issues)
            )
        )
    }

    override suspend fun addAttachment(attachment: AttachmentIn) {
        sendAttachmentModification(AttachmentsModification.Add(attachment))
    }

    override suspend fun removeAttachment(attachmentId: String) {
        sendAttachmentModification(AttachmentsModification.Remove(attachmentId))
    }

    /**
     * The feature flag picks between sending the single incremental change and sending the whole
     * resulting attachment list.
     */
    private suspend fun sendAttachmentModification(attachmentsModification: AttachmentsModification) {
        val attachmentsSupported = workspace.apiVersionsVm.isFeatureEnabled(Issues.Flags.DraftAttachmentModifications)
        if (attachmentsSupported) {
            sendModification(
                IssueDraftModification(
                    identifier = fakeTemporaryDraftIdentifier,
                    attachmentsModifications = listOf(attachmentsModification)
                )
            )
        } else {
            // Without server-side support the whole resulting attachment list is sent
            val lifetimeSource = LifetimeSource()
            // Reads the attachments as currently shown, pending modifications included, so the
            // replacement list builds on edits not yet confirmed.
            val currentAttachments = try {
                attachments.awaitLoaded()
            } finally {
                lifetimeSource.terminate()
            }
            // The merged list is sent as a full replacement, which the attachments fold above
            // applies in place of the running list.
            val updatedList = AttachmentsModification.mergeWithInitialState(currentAttachments, attachmentsModification)
            sendModification(
                IssueDraftModification(
                    identifier = fakeTemporaryDraftIdentifier,
                    attachments = kOption(updatedList.map { AttachmentInfo(it) })
                )
            )
        }
    }

    /**
     * Sends one field's value; customFields merges it by field id, leaving the other fields as
     * they were.
     */
    override suspend fun changeCustomFieldValue(customField: CustomField, value: CFValue) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                customFields = kOption(listOf(CustomFieldValue(
                    Ref<CustomField>(customField.id, customField.arenaId, workspace.client.arena),
                    value
                )))
            )
        )
    }

    /**
     * Repositories are given by name here; modifyProcessingBranches resolves each name to a
     * repository id through getRepositoryId.
     */
    override suspend fun addBranchLinks(repo: String, branchHeads: List<String>) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                branchesToAdd = KOption.value(branchHeads.map { IssueBranchIn(repo, it) })

            )
        )
    }

    override suspend fun removeBranchLinks(repo: String, branchHeads: List<String>) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                branchesToRemove = KOption.value(branchHeads.map { IssueBranchIn(repo, it) })
            )
        )
    }

    override suspend fun addCommitLinks(repo: String, commitIds: List<String>) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                commitsToAdd = KOption.value(commitIds.map { IssueCommitIn(repo, it) })
            )
        )
    }

    override suspend fun removeCommitLinks(repo: String, commitIds: List<String>) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                commitsToRemove = KOption.value(commitIds.map { IssueCommitIn(repo, it) })
            )
        )
    }

    override suspend fun addCodeReviewLinks(codeReviewIds: List<String>) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                codeReviewsToAdd = KOption.value(codeReviewIds.map { ReviewIdentifier.Id(it) })
            )
        )
    }

    override suspend fun removeCodeReviewLink(codeReviewId: String) {
        sendModification(
            IssueDraftModification(
                identifier = fakeTemporaryDraftIdentifier,
                codeReviewsToRemove = KOption.value(listOf(ReviewIdentifier.Id(codeReviewId)))
            )
        )
    }

    /**
     * Waits, with a 30000 ms timeout, until the closure accepts the current list of active
     * modifications.
     */
    override suspend fun awaitAllChangedSubmitted() {
        activeModifications.awaitValue(lifetime, 30000L, OptimisticIssueDraftEditorAwaitAllChangedSubmittedClosure2)
    }

    // Sends to the server once the draft exists, otherwise keeps the modification locally
    private fun sendModification(modification: IssueDraftModification) {
        // Reads the draft state at call time, so an edit made while loading is queued even if the
        // draft finishes loading right after.
        val draft = draft.value.unsafeGetOrNull()
        if (draft != null) {
            // The copy replaces the placeholder identifier with the loaded draft's identifier
            // before handing the modification to the sender.
            modificationSender.sendModification(modification.copy(draft.identifier))
        } else {
            // Appends in call order, which keeps queued edits ordered ahead of server ones in
            // activeModifications.
            temporaryDraftModifications.value = temporaryDraftModifications.value + modification
        }
    }

    /**
     * Replays modifications in order: each one whose option has a value overwrites the running
     * value, even with null. From "Old", with title A, a description-only edit, then title B, the
     * result is B.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> modify(
        initial: T,
        modifications: List<IssueDraftModification>,
        getValue: (IssueDraftModification) -> KOption<T>
    ): T {
        var value = initial
        modifications.forEach {
            val option = getValue(it)
            if (option.hasValue) {
                value = option.value as T
            }
        }
        return value
    }

    /**
     * Throws if no repository in the record has the given name, and throws if the matching
     * repository has a null id.
     */
    private fun getRepositoryId(projectRepos: ProjectReposRecord, repository: String) =
        projectRepos.repos.first { repo -> repo.name == repository }.id!!

    /**
     * A project change in the modification empties all branch links, ignoring any adds or removes
     * it also carries.
     */
    internal fun modifyProcessingBranches(
        branches: IssueBranches,
        modification: IssueDraftModification,
        projectRepos: ProjectReposRecord
    ): IssueBranches {
        fun IssueBranchIn.toIssueBranch() = IssueBranch(branchHead, getRepositoryId(projectRepos, repository))

        return if (modification.project.hasValue) {
            branches.copy(branches = emptyList())
        } else {
            if (modification.branchesToAdd.hasValue || modification.branchesToRemove.hasValue) {
                // Removals run before additions, so a branch named in both lists ends up linked;
                // the set also drops duplicate branches.
                val updatedBranchesSet = branches.branches.toMutableSet().apply {
                    removeAll(modification.branchesToRemove.value?.map { branch ->
                        branch.toIssueBranch()
                    } ?: emptyList())
                    addAll(modification.branchesToAdd.value?.map { branch ->
                        branch.toIssueBranch()
                    } ?: emptyList())
                }
                branches.copy(branches = updatedBranchesSet.toList())
            } else {
                branches
            }
        }
    }

    internal fun modifyProcessingCommits(
        commits: IssueCommits,
        modification: IssueDraftModification,
        projectRepos: ProjectReposRecord
    ): IssueCommits = when {
        // As with branches, a project change empties all commit links.
        modification.project.hasValue -> {
            commits.copy(commitsByRepos = emptyList())
        }
        modification.commitsToAdd.hasValue || modification.commitsToRemove.hasValue -> {
            val commitIdsToAdd = mutableSetOf<IssueCommitIn>()
            // Each existing repository entry gets its removals, then the additions meant for its
            // repository id.
            val updatedCommitIdsInRepositories = commits.commitsByRepos.map { commitsInRepo ->
                val updatedCommits = commitsInRepo.commitIds.toMutableSet().apply {
                    modification.commitsToRemove.value?.forEach {
                        // The repository id is resolved again for every commit and entry, so each
                        // name must exist in projectRepos or the call throws.
                        if (getRepositoryId(projectRepos, it.repository) == commitsInRepo.repoId) {
                            remove(it.commit)
                        }
                    }
                    modification.commitsToAdd.value?.forEach { commit ->
                        if (getRepositoryId(projectRepos, commit.repository) == commitsInRepo.repoId) {
                            add(commit.commit)
                        } else if (commits.commitsByRepos.none { getRepositoryId(projectRepos, commit.repository) == it.repoId }) {
                            // A commit for a repository with no existing entry is parked here and
                            // added after the loop. When commitsByRepos is empty the loop body
                            // never runs, so commitsToAdd is then collected after the loop.
                            commitIdsToAdd.add(commit)
                        }
                    }
                }
                CommitIdsInRepository(commitsInRepo.repoId, updatedCommits.toList())
            }.toMutableList()
            // Gathers every added commit here because no entry exists for any repository;
            // commitIdsToAdd is a set, so repeats are stored once.
            if (commits.commitsByRepos.isEmpty()) {
                modification.commitsToAdd.value?.let { commitIdsToAdd.addAll(it) }
            }
            // Each new repository gets one appended entry: adding c1 and c2 for r2 when only r1
            // exists gives a new r2 entry holding [c1, c2].
            commitIdsToAdd.groupBy({ getRepositoryId(projectRepos, it.repository) }, { it.commit })
                .forEach { (repositoryId, ids) ->
                    updatedCommitIdsInRepositories.add(CommitIdsInRepository(repositoryId, ids))
                }
            commits.copy(commitsByRepos = updatedCommitIdsInRepositories)
        }
        else -> {
            commits
        }
    }

    /**
     * A project change empties all review links; otherwise only Id identifiers are applied,
     * removals before additions, and other identifier kinds are ignored.
     */
    internal fun modifyProcessingCodeReviews(
        codeReviews: IssueCodeReviews,
        modification: IssueDraftModification
    ): IssueCodeReviews = if (modification.project.hasValue) {
        codeReviews.copy(codeReviewIds = emptyList())
    } else {
        if (modification.codeReviewsToAdd.hasValue || modification.codeReviewsToRemove.hasValue) {
            val updatedReviewIds = codeReviews.codeReviewIds.toMutableSet().apply {
                modification.codeReviewsToRemove.value?.forEach {
                    (it as? ReviewIdentifier.Id)?.id?.let {
                        remove(it)
                    }
                }
                modification.codeReviewsToAdd.value?.forEach {
                    (it as? ReviewIdentifier.Id)?.id?.let {
                        add(it)
                    }
                }
            }
            codeReviews.copy(codeReviewIds = updatedReviewIds.toList())
        } else {
            codeReviews
        }
    }
}
