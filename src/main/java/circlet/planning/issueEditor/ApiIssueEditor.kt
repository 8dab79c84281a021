/*
 * Edits issues and reads their state through the remote planning API reached via the client. The
 * property methods build reactive, loading-aware views of one issue's content, custom fields,
 * checklists, sprints and backlogs. The suspend methods each send one API request for one change.
 * Attachment changes first check a workspace API flag to pick between single-item and batch
 * endpoints. The constructor's lifetime is exposed through Lifetimed.
 */
package circlet.planning.issueEditor

import circlet.client.api.AttachmentIn
import circlet.client.api.IssueStatus
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldInputValue
import circlet.client.api.fields.CustomFieldsRecord
import circlet.client.api.identifier
import circlet.planning.BoardBacklog
import circlet.planning.Checklist
import circlet.planning.Issue
import circlet.planning.IssueBacklogs
import circlet.planning.IssueChecklists
import circlet.planning.IssueContent
import circlet.planning.IssueSprints
import circlet.planning.Issues
import circlet.planning.PlanningTag
import circlet.planning.SprintRecord
import circlet.planning.identifier
import circlet.planning.api.impl.boards
import circlet.planning.api.impl.checklists
import circlet.planning.api.impl.issues
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.workspaces.Workspace
import kotlinx.coroutines.CoroutineStart
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.klogging.KLogging
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.derivedLoading
import runtime.reactive.flatMapLoading
import runtime.reactive.load

class ApiIssueEditor(
    override val lifetime: Lifetime,
    client: KCircletClient,
    private val workspace: Workspace
) : IssueEditor(client), Lifetimed {
    companion object : KLogging()

    /**
     * These are getters, not stored values, so every access reads client.api again and no API
     * object is cached in the editor.
     */
    private val issuesApi get() = client.api.issues()
    private val boardsApi get() = client.api.boards()
    private val checklistsApi get() = client.api.checklists()

    /**
     * This is the only read method that returns the issue property directly, without wrapping it
     * in a LoadingValue.
     */
    override fun issueProp(issueRef: Ref<Issue>): Property<Issue> =
        issueRef.property()

    /**
     * The result is built in two stages: an inner derivedLoading runs a closure that captures
     * issueRef and CoroutineStart.DEFAULT, and the outer derivedLoading is built from that inner
     * property. The checklist, sprint and backlog methods below use the same two-stage shape.
     */
    override fun contentProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueContent>> {
        val prop = derivedLoading(
            ApiIssueEditorContentPropInlinedExtRecordPropertyDefaultClosure(issueRef, CoroutineStart.DEFAULT)
        )
        return derivedLoading(ApiIssueEditorContentPropInlinedExtRecordPropertyDefaultClosure2(prop))
    }

    /**
     * load runs a body that captures issueRef, and flatMapLoading combines its result with a
     * second closure object that captures no arguments.
     */
    override fun customFieldsProp(issueRef: Ref<Issue>): Property<LoadingValue<CustomFieldsRecord>> =
        flatMapLoading(
            load(body = ApiIssueEditorCustomFieldsPropClosure(issueRef)),
            ApiIssueEditorCustomFieldsPropClosure2
        )

    override fun checklistsProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueChecklists>> {
        val prop = derivedLoading(
            ApiIssueEditorChecklistsPropInlinedExtRecordPropertyDefaultClosure(issueRef, CoroutineStart.DEFAULT)
        )
        return derivedLoading(ApiIssueEditorChecklistsPropInlinedExtRecordPropertyDefaultClosure2(prop))
    }

    override fun sprintsProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueSprints>> {
        val prop = derivedLoading(
            ApiIssueEditorSprintsPropInlinedExtRecordPropertyDefaultClosure(issueRef, CoroutineStart.DEFAULT)
        )
        return derivedLoading(ApiIssueEditorSprintsPropInlinedExtRecordPropertyDefaultClosure2(prop))
    }

    /**
     * Returns the property of backlogs for the issue.
     */
    override fun backlogsProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueBacklogs>> {
        val prop = derivedLoading(
            ApiIssueEditorBacklogsPropInlinedExtRecordPropertyDefaultClosure(issueRef, CoroutineStart.DEFAULT)
        )
        return derivedLoading(ApiIssueEditorBacklogsPropInlinedExtRecordPropertyDefaultClosure2(prop))
    }

    /**
     * The title is passed positionally as the third argument, while the other editIssue callers
     * name the field they change.
     */
    override suspend fun changeTitle(issue: Issue, newTitle: String) {
        issuesApi.editIssue(issue.project.identifier, issue.identifier, KOption.value(newTitle))
    }

    /**
     * A blank description such as "   " is sent as KOption.value(null) rather than as the
     * whitespace text.
     */
    override suspend fun changeDescription(issue: Issue, newDescription: String) {
        issuesApi.editIssue(
            issue.project.identifier,
            issue.identifier,
            description = KOption.value(newDescription.ifBlank { null })
        )
    }

    /**
     * A null assignee is still wrapped in KOption.value, so the request carries an explicit null
     * rather than leaving the option out.
     */
    override suspend fun changeAssignee(issue: Issue, newAssignee: TD_MemberProfile?) {
        issuesApi.editIssue(
            issue.project.identifier,
            issue.identifier,
            assignee = KOption.value(newAssignee?.id)
        )
    }

    override suspend fun changeStatus(issue: Issue, newStatus: IssueStatus) {
        issuesApi.editIssue(
            issue.project.identifier,
            issue.identifier,
            status = KOption.value(newStatus.id)
        )
    }

    /**
     * As with the assignee, a null date is sent as an explicit KOption.value(null).
     */
    override suspend fun changeDueDate(issue: Issue, newDueDate: KotlinXDate?) {
        issuesApi.editIssue(
            issue.project.identifier,
            issue.identifier,
            dueDate = KOption.value(newDueDate)
        )
    }

    override suspend fun setTag(issue: Issue, tag: PlanningTag) {
        issuesApi.addIssueTag(issue.project.identifier, issue.identifier, tag.id)
    }

    override suspend fun removeTag(issue: Issue, tag: PlanningTag) {
        issuesApi.removeIssueTag(issue.project.identifier, issue.identifier, tag.id)
    }

    /**
     * Unlike setTag and removeTag, which address the issue by identifier, this passes issue.id
     * with the full list of tag ids, so an empty list sends no ids at all.
     */
    override suspend fun updateTags(issue: Issue, tags: List<PlanningTag>) {
        issuesApi.updateIssueTags(issue.project.identifier, issue.id, tags.map { it.id })
    }

    /**
     * Adding or removing a single sprint passes no project identifier, while updateSprints passes
     * issue.project.identifier together with the whole sprint list.
     */
    override suspend fun addSprint(issue: Issue, sprint: SprintRecord) {
        boardsApi.addIssueToSprint(issue.identifier, sprint.identifier)
    }

    override suspend fun removeSprint(issue: Issue, sprint: SprintRecord) {
        boardsApi.removeIssueFromSprint(issue.identifier, sprint.identifier)
    }

    override suspend fun updateSprints(issue: Issue, sprints: List<SprintRecord>) {
        boardsApi.updateIssueSprints(issue.project.identifier, issue.identifier, sprints.map { it.identifier })
    }

    /**
     * The backlog refs are turned into identifiers and sent in one call for the whole set.
     */
    override suspend fun updateBacklogs(issue: Issue, backlogs: List<Ref<BoardBacklog>>) {
        boardsApi.setBacklogsToIssue(issue.project.identifier, issue.identifier, backlogs.map { it.identifier })
    }

    /**
     * The checklist endpoints address the issue by issue.id, not by issue.identifier as the
     * issue-edit calls do.
     */
    override suspend fun addChecklist(issue: Issue, checklist: Checklist) {
        checklistsApi.addIssueChecklist(issue.project.identifier, issue.id, checklist.id)
    }

    override suspend fun removeChecklist(issue: Issue, checklist: Checklist) {
        checklistsApi.removeIssueChecklist(issue.project.identifier, issue.id, checklist.id)
    }

    override suspend fun updateChecklists(issue: Issue, checklists: List<Checklist>) {
        checklistsApi.updateIssueChecklists(issue.project.identifier, issue.id, checklists.map { it.id })
    }

    override suspend fun addAttachment(issue: Issue, newAttachment: AttachmentIn) {
        val projectId = issue.project.identifier

        // Falls back to the batch API when the single-attachment flag is not granted
        workspace.apiVersionsVm.ifApiFlagGranted(Issues.Flags.SingleAttachmentAddRemove) {
            // When the flag is granted, this block runs and its result makes the elvis operator
            // skip the batch call below.
            issuesApi.addAttachment(projectId, issue.identifier, newAttachment)
        } ?: run {
            // The batch endpoint receives a one-element list holding only the new attachment.
            issuesApi.addAttachments(
                projectId,
                issue.identifier,
                listOf(newAttachment)
            )
        }
    }

    override suspend fun removeAttachment(issue: Issue, formerAttachment: AttachmentIn) {
        val projectId = issue.project.identifier

        // Falls back to the batch API when the single-attachment flag is not granted
        workspace.apiVersionsVm.ifApiFlagGranted(Issues.Flags.SingleAttachmentAddRemove) {
            // The single endpoint takes the attachment id, while the batch fallback below takes
            // formerAttachment.identity() in a one-element list.
            issuesApi.removeAttachment(projectId, issue.identifier, formerAttachment.id)
        } ?: run {
            issuesApi.removeAttachments(
                projectId,
                issue.identifier,
                listOf(formerAttachment.identity())
            )
        }
    }

    override suspend fun changeCustomFieldValue(issue: Issue, customField: Ref<CustomField>, value: CFValue) {
        // The debug message is built lazily in the lambda, so issue.present() is only evaluated
        // when debug logging is enabled.
        logger.debug { "api changeCustomFieldValue. issue=[${issue.present()}]. customField=$customField, value=$value"}
        // This reaches the issues API through client.api.issues() directly, which is the same
        // expression the issuesApi getter returns.
        client.api.issues()
            .editIssue(
                issue.project.identifier,
                issue.identifier,
                customFields = listOf(
                    CustomFieldInputValue(customField.id, value.asInput())
                )
            )
    }
}
