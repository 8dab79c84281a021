/*
 * Shows issues with their pending, unconfirmed modifications already applied on top of the loaded
 * server state, and sends user edits as issue modifications through IssueModificationSender. For
 * each issue ref, activeIssueModifications gets the list of pending modifications from the sender
 * once and caches it. Every read property (issue, content, custom fields, checklists, sprints,
 * backlogs) is derived from that list together with the loaded record. Write methods compare the
 * requested value with the current state, often after waiting for a loaded property, and send a
 * modification that carries only the changed field. Title, status and due-date changes also push
 * an edited issue into the issue's arena right away. Both caches are plain maps keyed by issue ref
 * and are never cleared inside this class.
 */
package circlet.planning.issueEditor

import circlet.client.api.AttachmentIn
import circlet.client.api.AttachmentInfo
import circlet.client.api.IssueStatus
import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldValue
import circlet.client.api.fields.CustomFieldsRecord
import circlet.client.api.getIdentifier
import circlet.planning.BoardBacklog
import circlet.planning.Boards
import circlet.planning.Checklist
import circlet.planning.ClientPlanningModification
import circlet.planning.Issue
import circlet.planning.IssueBacklogs
import circlet.planning.IssueChecklists
import circlet.planning.IssueContent
import circlet.planning.IssueModificationSender
import circlet.planning.IssueSprints
import circlet.planning.PlanningTag
import circlet.planning.SprintRecord
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.client.property
import circlet.platform.client.resolve
import circlet.platform.client.resolveOrFetchOrNull
import circlet.workspaces.Workspace
import kotlinx.coroutines.CoroutineStart
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.klogging.KLogging
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.awaitLoaded
import runtime.reactive.derived
import runtime.reactive.derivedLoading
import runtime.reactive.flatMapLoading
import runtime.reactive.load
import runtime.reactive.map
import runtime.reactive.property
import runtime.reactive.property.flatMap

/**
 * The lifetime owns the flatMap in backlogsProp and limits every awaitLoaded wait. The sender is
 * both where modifications go and where the pending lists come from.
 */
class OptimisticIssueEditor(
    override val lifetime: Lifetime,
    private val workspace: Workspace,
    private val modificationSender: IssueModificationSender
) : IssueEditor(workspace.client), Lifetimed {

    /**
     * The companion supplies the logger used by every write method.
     */
    companion object : KLogging() {
        // Milliseconds to wait for a loading property before giving up
        private const val timeout = 30000L
    }

    /**
     * One pending-modification property per issue ref, so every read property built for the same
     * issue observes the same list. Sharing depends on Ref equality for the key.
     */
    private val issueModificationsCache: MutableMap<Ref<Issue>, Property<List<ClientPlanningModification.IssueModification>>> = mutableMapOf()
    /**
     * Repeated issueProp calls for the same ref return the same derived property. The other read
     * properties are not cached and build new chains on every call.
     */
    private val issuePropertyCache: MutableMap<Ref<Issue>, Property<Issue>> = mutableMapOf()

    /**
     * The result recomputes whenever the issue's pending modification list changes, because it is
     * a map over the cached property.
     */
    fun isUpdatingInProgress(issueRef: Ref<Issue>): Property<Boolean> {
        val mods = activeIssueModifications(issueRef)
        return mods.map(OptimisticIssueEditorIsUpdatingInProgressClosure)
    }

    /**
     * getLive on both sources makes the derived value recompute when the server issue changes or
     * when a modification is added to or removed from the pending list.
     */
    override fun issueProp(issueRef: Ref<Issue>) =
        issuePropertyCache.getOrPut(issueRef) {
            // Obtained before the issue property. This resolves the ref inside
            // activeIssueModifications on the first call for this issue.
            val modifications = activeIssueModifications(issueRef)
            val issueProp = property(issueRef)
            derived {
                modifyProcessingIssue(
                    issue = issueProp.getLive(),
                    mods = modifications.getLive()
                )
            }
        }

    // The record is loaded first, then the pending modifications are applied on top of it
    override fun contentProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueContent>> {
        // Pending modifications are fetched first so the derived value below can combine them with
        // the loaded content.
        val mods = activeIssueModifications(issueRef)
        val loader = derivedLoading(OptimisticIssueEditorContentPropInlinedExtRecordPropertyDefaultClosure(issueRef, CoroutineStart.DEFAULT))
        val original: LoadingProperty<IssueContent> = derivedLoading(OptimisticIssueEditorContentPropInlinedExtRecordPropertyDefaultClosure2(loader))
        return derived {
            OptimisticIssueEditorContentPropClosure(original, this@OptimisticIssueEditor, mods).invoke(this)
        }
    }

    /**
     * The custom-fields record arrives through a loading property nested in another one;
     * flatMapLoading flattens it before the pending modifications are combined with it.
     */
    override fun customFieldsProp(issueRef: Ref<Issue>): Property<LoadingValue<CustomFieldsRecord>> {
        val mods = activeIssueModifications(issueRef)
        val customFields = flatMapLoading(
            load { OptimisticIssueEditorCustomFieldsPropCustomFieldsClosure(issueRef).invoke(this) },
            OptimisticIssueEditorCustomFieldsPropCustomFieldsClosure2
        )
        return derived {
            OptimisticIssueEditorCustomFieldsPropClosure(customFields, this@OptimisticIssueEditor, mods).invoke(this)
        }
    }

    /**
     * Same three-stage chain as contentProp: a loader, a loading property built from it, then a
     * derived value that also reads the pending modifications.
     */
    override fun checklistsProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueChecklists>> {
        val mods = activeIssueModifications(issueRef)
        val loader = derivedLoading(OptimisticIssueEditorChecklistsPropInlinedExtRecordPropertyDefaultClosure(issueRef, CoroutineStart.DEFAULT))
        val original: LoadingProperty<IssueChecklists> = derivedLoading(OptimisticIssueEditorChecklistsPropInlinedExtRecordPropertyDefaultClosure2(loader))
        return derived {
            OptimisticIssueEditorChecklistsPropClosure(original, this@OptimisticIssueEditor, mods).invoke(this)
        }
    }

    /**
     * Built like checklistsProp. Its loaded value is what the sprint write methods read, so
     * consecutive edits start from the list that already includes pending changes.
     */
    override fun sprintsProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueSprints>> {
        val mods = activeIssueModifications(issueRef)
        val loader = derivedLoading(OptimisticIssueEditorSprintsPropInlinedExtRecordPropertyDefaultClosure(issueRef, CoroutineStart.DEFAULT))
        val original: LoadingProperty<IssueSprints> = derivedLoading(OptimisticIssueEditorSprintsPropInlinedExtRecordPropertyDefaultClosure2(loader))
        return derived {
            OptimisticIssueEditorSprintsPropClosure(original, this@OptimisticIssueEditor, mods).invoke(this)
        }
    }

    // Backlogs stay loading while the server does not support them
    override fun backlogsProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueBacklogs>> {
        // When the Backlog flag flips, flatMap builds a new inner property under this lifetime.
        // The pending list itself is reused from the cache.
        return workspace.apiVersionsVm.flagProperty(Boards.Flags.Backlog).flatMap(lifetime) { supported ->
            if (supported) {
                val mods = activeIssueModifications(issueRef)
                val loader = derivedLoading(OptimisticIssueEditorBacklogsPropInvokeInlinedExtRecordPropertyDefaultClosure1x1(issueRef, CoroutineStart.DEFAULT))
                val original: LoadingProperty<IssueBacklogs> = derivedLoading(OptimisticIssueEditorBacklogsPropInvokeInlinedExtRecordPropertyDefaultClosure1x2(loader))
                derived {
                    OptimisticIssueEditorBacklogsPropClosure1x1(original, this@OptimisticIssueEditor, mods).invoke(this)
                }
            } else {
                // While the flag is off, awaitLoaded on this property can only end by timeout, so
                // updateBacklogs waits the full 30000 ms.
                property<LoadingValue<IssueBacklogs>>(LoadingValue.Loading)
            }
        }
    }


    override suspend fun changeTitle(issue: Issue, newTitle: String) {
        logger.debug { "changeTitle. issue=[${issue.present()}]. newTitle=${newTitle}" }
        // An empty title or an unchanged one sends nothing and applies no optimistic update.
        if (newTitle.isEmpty() || issue.title == newTitle) return

        // The modification is sent before the arena is updated, and both steps use the same new
        // title.
        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.project.getIdentifier(),
                issueId = issue.id,
                title = KOption.value(newTitle)
            )
        )
        // Only the title is replaced in the copy, because every other KOption argument stays none.
        client.arena.lookupArena(issue.arenaId).applyOptimisticUpdate(
            createEditedIssue(
                issue,
                title = KOption.value(newTitle)
            )
        )
    }

    override suspend fun changeDescription(issue: Issue, newDescription: String) {
        logger.debug { "changeDescription. issue=[${issue.present()}]. newDescription=${newDescription}" }
        // Blank text such as "   " becomes null, so sending it clears the description rather than
        // storing whitespace.
        val description = newDescription.takeIf { it.isNotBlank() }
        // The loaded content is derived with pending modifications, so a description equal to one
        // still pending is treated as unchanged and not sent again.
        val issueContent = contentProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)
        if (issueContent.description == description) return

        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.projectIdentifier,
                issueId = issue.id,
                description = KOption.value(description)
            )
        )
    }

    override suspend fun changeAssignee(issue: Issue, newAssignee: TD_MemberProfile?) {
        logger.debug { "changeAssignee. issue=[${issue.present()}]. assignee=${newAssignee?.name}" }
        // A null assignee becomes KOption.value(null), an explicit clear, which createEditedIssue
        // honours through hasValue. No comparison with the current assignee is made, so each call
        // sends a modification.
        val assigneeRef = if (newAssignee != null) {
            Ref<TD_MemberProfile>(newAssignee.id, newAssignee.arenaId, client.arena)
        } else {
            null
        }

        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.projectIdentifier,
                issueId = issue.id,
                assignee = KOption.value(assigneeRef)
            )
        )
    }

    override suspend fun changeStatus(issue: Issue, newStatus: IssueStatus) {
        logger.debug { "changeStatus. issue=[${issue.present()}]. status=${newStatus.name}" }
        // The status is sent as a ref in the client arena, and the same ref is written into the
        // optimistic copy.
        val statusRef = Ref<IssueStatus>(newStatus.id, newStatus.arenaId, client.arena)

        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.projectIdentifier,
                issueId = issue.id,
                status = KOption.value(statusRef)
            )
        )
        client.arena.lookupArena(issue.arenaId).applyOptimisticUpdate(
            createEditedIssue(
                issue,
                status = KOption.value(statusRef)
            )
        )
    }

    override suspend fun changeDueDate(issue: Issue, newDueDate: KotlinXDate?) {
        logger.debug { "changeDueDate. issue=[${issue.present()}]. newDueDate=${newDueDate}" }
        // A null date is sent as a present value, so the due date is cleared in both the
        // modification and the optimistic copy.
        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.projectIdentifier,
                issueId = issue.id,
                dueDate = KOption.value(newDueDate)
            )
        )
        client.arena.lookupArena(issue.arenaId).applyOptimisticUpdate(
            createEditedIssue(
                issue,
                dueDate = KOption.value(newDueDate)
            )
        )
    }

    override suspend fun setTag(issue: Issue, tag: PlanningTag) {
        // Tags are matched by id, so a tag already on the issue sends nothing. A new tag is
        // appended after the existing ones, keeping their order.
        val issueTag = issue.tags.find { it.id == tag.id }
        if (issueTag == null) {
            val newTags = issue.tags.toMutableList().apply {
                add(Ref<PlanningTag>(tag.id, tag.arenaId, client.arena))
            }
            doUpdateTags(issue, newTags)
        }
    }

    override suspend fun removeTag(issue: Issue, tag: PlanningTag) {
        val newTags = issue.tags.toMutableList()
        // removeAll returns true only if at least one entry matched, so removing a tag that is
        // absent sends nothing.
        val removed = newTags.removeAll(OptimisticIssueEditorRemoveTagClosure2(tag))
        if (removed) doUpdateTags(issue, newTags)
    }

    override suspend fun updateTags(issue: Issue, tags: List<PlanningTag>) {
        // Compared as sets, so order and duplicates do not count. For example, an issue with [a,
        // b] and a request of [b, a] sends nothing, while a request of [a, a, c] sends [a, c] in
        // first-seen order.
        val newTags = tags.map { Ref<PlanningTag>(it.id, it.arenaId, client.arena) }.toSet()
        if (newTags != issue.tags.toSet()) doUpdateTags(issue, newTags.toList())
    }

    /**
     * Sends the whole tag list as a replacement rather than a delta, so the list passed in must
     * already contain every tag to keep.
     */
    private fun doUpdateTags(issue: Issue, tags: List<Ref<PlanningTag>>) {
        logger.debug { "doUpdateTags. issue=[${issue.present()}]. newTags=${tags}" }
        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.projectIdentifier,
                issueId = issue.id,
                tags = KOption.value(tags)
            )
        )
    }

    override suspend fun addSprint(issue: Issue, sprint: SprintRecord) {
        // Reads sprints from sprintsProp rather than from the Issue, waiting up to 30000 ms for
        // them to load. Sprints are matched by id, and a new one is appended.
        val issueSprints = sprintsProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)
        val sprintOnIssue = issueSprints.sprints.find { it.id == sprint.id }
        if (sprintOnIssue == null) {
            val newSprints = issueSprints.sprints.toMutableList().apply {
                add(Ref<SprintRecord>(sprint.id, sprint.arenaId, client.arena))
            }
            doUpdateSprints(issue, newSprints)
        }
    }

    override suspend fun removeSprint(issue: Issue, sprint: SprintRecord) {
        val issueSprints = sprintsProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)
        val newSprints = issueSprints.sprints.toMutableList()
        // The whole list is rebuilt without the matching entries. Nothing is sent when no entry
        // matched.
        val removed = newSprints.removeAll(OptimisticIssueEditorRemoveSprintClosure2(sprint))
        if (removed) doUpdateSprints(issue, newSprints)
    }

    override suspend fun updateSprints(issue: Issue, sprints: List<SprintRecord>) {
        val issueSprints = sprintsProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)
        val newSprints = sprints.map { Ref<SprintRecord>(it.id, it.arenaId, client.arena) }.toSet()
        // Same set comparison as updateTags. Duplicate requests collapse, and a reordered but
        // equal list sends nothing.
        if (newSprints != issueSprints.sprints.toSet()) doUpdateSprints(issue, newSprints.toList())
    }

    /**
     * Replaces the issue's full sprint list in one modification.
     */
    private fun doUpdateSprints(issue: Issue, sprints: List<Ref<SprintRecord>>) {
        logger.debug { "doUpdateSprints. issue=[${issue.present()}]. newSprints=${sprints}" }
        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.projectIdentifier,
                issueId = issue.id,
                sprints = KOption.value(sprints)
            )
        )
    }

    override suspend fun updateBacklogs(issue: Issue, backlogs: List<Ref<BoardBacklog>>) {
        // Waits on backlogsProp, which stays loading while the server lacks backlog support. The
        // incoming refs are compared as a set and sent without conversion.
        val issueBacklogs = backlogsProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)
        val backlogToUpdate = backlogs.toSet()
        if (backlogToUpdate != issueBacklogs.backlogs.toSet()) doUpdateBacklogs(issue, backlogToUpdate.toList())
    }

    /**
     * Replaces the full backlog list. The refs are sent exactly as the caller passed them, after
     * deduplication.
     */
    private fun doUpdateBacklogs(issue: Issue, backlogs: List<Ref<BoardBacklog>>) {
        logger.debug { "doUpdateBacklogs. issue=[${issue.present()}]. newBacklogs=$backlogs" }
        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.projectIdentifier,
                issueId = issue.id,
                backlogs = KOption.value(backlogs)
            )
        )
    }

    override suspend fun addChecklist(issue: Issue, checklist: Checklist) {
        // Same id-based add as addSprint, against the checklist list that already includes pending
        // modifications.
        val issueChecklists = checklistsProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)
        val checklistOnIssue = issueChecklists.checklists.find { it.id == checklist.id }
        if (checklistOnIssue == null) {
            val newChecklists = issueChecklists.checklists.toMutableList().apply {
                add(Ref<Checklist>(checklist.id, checklist.arenaId, client.arena))
            }
            doUpdateChecklists(issue, newChecklists)
        }
    }

    override suspend fun removeChecklist(issue: Issue, checklist: Checklist) {
        val issueChecklists = checklistsProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)
        val newChecklists = issueChecklists.checklists.toMutableList()
        // Sends nothing unless the predicate removed at least one checklist ref.
        val removed = newChecklists.removeAll(OptimisticIssueEditorRemoveChecklistClosure2(checklist))
        if (removed) doUpdateChecklists(issue, newChecklists)
    }

    override suspend fun updateChecklists(issue: Issue, checklists: List<Checklist>) {
        val issueChecklists = checklistsProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)
        val newChecklists = checklists.map { Ref<Checklist>(it.id, it.arenaId, client.arena) }.toSet()
        // Same set comparison and first-seen ordering as updateTags.
        if (newChecklists != issueChecklists.checklists.toSet()) doUpdateChecklists(issue, newChecklists.toList())
    }

    /**
     * Replaces the issue's full checklist list in one modification.
     */
    private fun doUpdateChecklists(issue: Issue, checklists: List<Ref<Checklist>>) {
        logger.debug { "doUpdateChecklists. issue=[${issue.present()}]. checklists=${checklists}" }
        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.projectIdentifier,
                issueId = issue.id,
                checklists = KOption.value(checklists)
            )
        )
    }

    override suspend fun addAttachment(issue: Issue, newAttachment: AttachmentIn) {
        logger.debug { "addAttachment. issue=[${issue.present()}]. attachment=${newAttachment}" }
        val issueContent = contentProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)

        // Attachments without details give no identity and are left out of this duplicate check.
        val existentIdentities = issueContent.attachments
            .mapNotNull { it.details?.identity() }
        // When the identity is already present, the list stays unchanged, but the modification
        // below is still sent with it.
        val newAttachments = issueContent.attachments.toMutableList().apply {
            if (newAttachment.identity() !in existentIdentities) {
                add(AttachmentInfo(newAttachment))
            }
        }

        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.projectIdentifier,
                issueId = issue.id,
                attachments = KOption.value(newAttachments)
            )
        )
    }

    override suspend fun removeAttachment(issue: Issue, formerAttachment: AttachmentIn) {
        logger.debug { "removeAttachment. issue=[${issue.present()}]. formerAttachment=${formerAttachment}" }
        val issueContent = contentProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)

        // Every entry whose identity equals the removed attachment's is dropped. The remaining
        // list is sent whole, even when nothing matched.
        val newAttachments = issueContent.attachments
            .filterNot { it.details?.identity() == formerAttachment.identity() }

        modificationSender.sendIssueMod(
            change = ClientPlanningModification.IssueModification(
                projectId = issue.projectIdentifier,
                issueId = issue.id,
                attachments = KOption.value(newAttachments)
            )
        )
    }

    override suspend fun changeCustomFieldValue(issue: Issue, customField: Ref<CustomField>, value: CFValue) {
        logger.debug { "changeCustomFieldValue (optimistic). issue=[${issue.present()}]. customField=${customField}, value=${value}" }

        val customFields = customFieldsProp(Ref(issue.id, issue.arenaId, client.arena)).awaitLoaded(lifetime, timeout)
        // Looked up in the loaded record, which already includes pending custom-field changes, by
        // comparing field refs.
        val targetCustomField = customFields.values.find { it.field == customField }
        if (targetCustomField != null) {
            // Sends a one-element list that uses the field ref from the record, so
            // createEditedCustomFieldsRecord later replaces that field by its id.
            modificationSender.sendIssueMod(
                change = ClientPlanningModification.IssueModification(
                    projectId = issue.projectIdentifier,
                    issueId = issue.id,
                    customFields = listOf(CustomFieldValue(field = targetCustomField.field, value = value))
                )
            )
        } else {
            // Nothing is sent when the field is missing. The log message tries to resolve or fetch
            // the field's type, which may print null.
            logger.error(
                OptimisticIssueEditorError(
                    "Custom field not found with ID: ${customField.id}, type: ${customField.resolveOrFetchOrNull()?.type}"

                )
            )
        }
    }


    private fun modifyProcessingIssue(
        issue: Issue,
        mods: List<ClientPlanningModification.IssueModification>
    ): Issue {
        // Pending modifications apply in list order, so later ones win. For example, title "A"
        // with pending [title B, status S, title C] becomes title C with status S. Modifications
        // that touch none of the five issue fields leave the accumulator unchanged.
        return mods
            .fold(issue) { acc, change ->
                if (change.hasIssueChanges) {
                    createEditedIssue(acc, change.title, change.assignee, change.status, change.dueDate, change.tags)
                } else {
                    acc
                }
            }
    }

    internal fun modifyProcessingContent(
        issueContent: IssueContent,
        mods: List<ClientPlanningModification.IssueModification>
    ): IssueContent {
        // Folds only the modifications that carry a description or attachments. The last one to
        // set each field decides it.
        return mods
            .fold(issueContent) { acc, change ->
                if (change.hasIssueContentChanges) {
                    createEditedIssueContent(acc, change.description, change.attachments)
                } else {
                    acc
                }
            }
    }

    internal fun modifyProcessingCustomFields(
        customFields: CustomFieldsRecord,
        mods: List<ClientPlanningModification.IssueModification>
    ): CustomFieldsRecord {
        // Each modification with custom-field values is merged into the accumulated record, so
        // values from different modifications for different fields all survive.
        return mods.fold(customFields) { acc, change ->
            if (change.customFields.isNotEmpty()) {
                createEditedCustomFieldsRecord(acc, change.customFields)
            } else {
                acc
            }
        }
    }

    internal fun modifyChecklists(
        checklists: IssueChecklists,
        mods: List<ClientPlanningModification.IssueModification>
    ): IssueChecklists {
        return mods.fold(checklists) { acc, change ->
            if (change.checklists.hasValue) {
                // The latest modification that carries checklists replaces the whole list. A
                // present null value becomes an empty list.
                IssueChecklists(acc.id, acc.projectId, change.checklists.value ?: emptyList())
            } else {
                acc
            }
        }
    }

    internal fun modifySprints(
        sprints: IssueSprints,
        mods: List<ClientPlanningModification.IssueModification>
    ): IssueSprints {
        return mods.fold(sprints) { acc, change ->
            if (change.sprints.hasValue) {
                // Works like modifyChecklists: whole-list replacement, with a present null value
                // becoming an empty list.
                IssueSprints(acc.id, acc.projectId, change.sprints.value ?: emptyList())
            } else {
                acc
            }
        }
    }

    internal fun modifyBacklogs(
        backlogs: IssueBacklogs,
        mods: List<ClientPlanningModification.IssueModification>
    ): IssueBacklogs {
        return mods.fold(backlogs) { acc, change ->
            if (change.backlogs.hasValue) {
                // Same replacement rule for backlogs. The id and projectId of the loaded record
                // are kept.
                IssueBacklogs(acc.id, acc.projectId, change.backlogs.value ?: emptyList())
            } else {
                acc
            }
        }
    }

    /**
     * Lists exactly the five fields that createEditedIssue accepts, so a new issue field must be
     * added in both places to show up optimistically.
     */
    private val ClientPlanningModification.IssueModification.hasIssueChanges: Boolean
        get() = title.hasValue || assignee.hasValue || status.hasValue || dueDate.hasValue || tags.hasValue

    /**
     * Matches the two fields that createEditedIssueContent reads.
     */
    private val ClientPlanningModification.IssueModification.hasIssueContentChanges: Boolean
        get() = description.hasValue || attachments.hasValue

    // Assignee and due date may be cleared, so only their presence flag decides; the rest fall back on null
    private fun createEditedIssue(
        issue: Issue,
        title: KOption<String> = KOption.none(),
        assignee: KOption<Ref<TD_MemberProfile>?> = KOption.none(),
        status: KOption<Ref<IssueStatus>> = KOption.none(),
        dueDate: KOption<KotlinXDate?> = KOption.none(),
        tags: KOption<List<Ref<PlanningTag>>> = KOption.none()
    ): Issue {
        val newAssignee = if (assignee.hasValue) assignee.value else issue.assignee
        // For status, title and tags, an absent option yields a null value, so the elvis keeps the
        // issue's own value. For example, status none keeps issue.status.
        val newStatus = status.value ?: issue.status
        val newTitle = title.value ?: issue.title
        val newDueDate = if (dueDate.hasValue) dueDate.value else issue.dueDate
        val newTags = tags.value ?: issue.tags
        // copy keeps every Issue field not named here.
        return issue.copy(
            assignee = newAssignee,
            status = newStatus,
            dueDate = newDueDate,
            tags = newTags,
            title = newTitle
        )
    }

    private fun createEditedIssueContent(
        content: IssueContent,
        description: KOption<String?> = KOption.none(),
        attachments: KOption<List<AttachmentInfo>> = KOption.none()
    ): IssueContent {
        // Uses hasValue so that a present null clears the description. The whitespace-only text
        // from changeDescription arrives here as null and removes the old text.
        val newDescription = if (description.hasValue) description.value else content.description
        val newAttachments = attachments.value ?: content.attachments
        // Id, project, channel and unfurls are carried over from the loaded content unchanged.
        return IssueContent(
            content.id,
            content.projectId,
            newDescription,
            content.channel,
            newAttachments,
            content.unfurls
        )
    }

    // Changed values replace existing ones with the same field id
    private fun createEditedCustomFieldsRecord(
        customFields: CustomFieldsRecord,
        change: List<CustomFieldValue>
    ): CustomFieldsRecord {
        // The map keeps the original order of the values, and ids that are new are added at the
        // end. For example, [f1=x, f2=y] with change [f2=z, f3=w] gives [f1=x, f2=z, f3=w].
        val mapped = customFields.values.associateByTo(mutableMapOf<String, CustomFieldValue>()) { it.field.id }
        change.forEach { mapped[it.field.id] = it }
        return CustomFieldsRecord(customFields.id, customFields.arenaId, mapped.values.toList())
    }

    private fun activeIssueModifications(issueRef: Ref<Issue>): Property<List<ClientPlanningModification.IssueModification>> {
        // The issue and its project are resolved only on the first call for a ref. Later calls
        // return the cached property.
        return issueModificationsCache.getOrPut(issueRef) {
            val issue = issueRef.resolve()
            modificationSender.issueModifications(issue.projectIdentifier, issue.id)
        }
    }

    /**
     * Resolves the project ref on every access. It is used for each modification sent and for the
     * cache key lookup in activeIssueModifications.
     */
    private val Issue.projectIdentifier: ProjectIdentifier
        get() = projectRef.resolve().getIdentifier()

    /**
     * Used here only as the value logged when a custom field cannot be found.
     */
    class OptimisticIssueEditorError(message: String, cause: Throwable? = null) : Throwable(message, cause)
}
