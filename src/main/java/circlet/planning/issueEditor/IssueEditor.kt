/*
 * Declares two Issue extensions, one reading the project ref and one building a log label, and the
 * abstract contract for reading and changing an issue. Readers are keyed by Ref<Issue> and return
 * reactive properties; every reader except issueProp wraps its part in LoadingValue, so callers
 * can tell a part that is still loading from a loaded one. Changers are suspend functions that
 * take the Issue itself, one for each field or collection.
 */
package circlet.planning.issueEditor

import circlet.client.api.AttachmentIn
import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldsRecord
import circlet.planning.BoardBacklog
import circlet.planning.Checklist
import circlet.planning.Issue
import circlet.planning.IssueBacklogs
import circlet.planning.IssueChecklists
import circlet.planning.IssueContent
import circlet.planning.IssueSprints
import circlet.planning.PlanningTag
import circlet.planning.SprintRecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import runtime.reactive.LoadingValue
import runtime.reactive.Property

/**
 * The project an issue belongs to.
 */
val Issue.project: Ref<PR_Project> get() = projectRef

/**
 * Short text naming an issue in log messages.
 */
fun Issue.present(): String = "id=$id, number=$number, title=$title"

/**
 * Reads the parts of an issue as properties and changes them. ApiIssueEditor sends each change to the
 * server at once; OptimisticIssueEditor shows it first and sends it afterwards.
 */
abstract class IssueEditor(protected val client: KCircletClient) {

    abstract fun issueProp(issueRef: Ref<Issue>): Property<Issue>

    /**
     * Content, custom fields, checklists, sprints and backlogs are each read through a property of
     * their own, apart from the issue.
     */
    abstract fun contentProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueContent>>

    abstract fun customFieldsProp(issueRef: Ref<Issue>): Property<LoadingValue<CustomFieldsRecord>>

    abstract fun checklistsProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueChecklists>>

    abstract fun sprintsProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueSprints>>

    abstract fun backlogsProp(issueRef: Ref<Issue>): Property<LoadingValue<IssueBacklogs>>

    abstract suspend fun changeTitle(issue: Issue, newTitle: String)

    abstract suspend fun changeDescription(issue: Issue, newDescription: String)

    /**
     * The type allows null for newAssignee, and changeDueDate below allows null for the date in
     * the same way.
     */
    abstract suspend fun changeAssignee(issue: Issue, newAssignee: TD_MemberProfile?)

    abstract suspend fun changeStatus(issue: Issue, newStatus: IssueStatus)

    abstract suspend fun changeDueDate(issue: Issue, newDueDate: KotlinXDate?)

    /**
     * Tags, sprints and checklists each have a single-item add and remove, plus an update that
     * takes the whole list.
     */
    abstract suspend fun setTag(issue: Issue, tag: PlanningTag)

    abstract suspend fun removeTag(issue: Issue, tag: PlanningTag)

    abstract suspend fun updateTags(issue: Issue, tags: List<PlanningTag>)

    abstract suspend fun addSprint(issue: Issue, sprint: SprintRecord)

    abstract suspend fun removeSprint(issue: Issue, sprint: SprintRecord)

    abstract suspend fun updateSprints(issue: Issue, sprints: List<SprintRecord>)

    /**
     * Backlogs have only the list form, and they are given as refs, while sprints and checklists
     * are passed as records.
     */
    abstract suspend fun updateBacklogs(issue: Issue, backlogs: List<Ref<BoardBacklog>>)

    abstract suspend fun addChecklist(issue: Issue, checklist: Checklist)

    abstract suspend fun removeChecklist(issue: Issue, checklist: Checklist)

    abstract suspend fun updateChecklists(issue: Issue, checklists: List<Checklist>)

    /**
     * Attachments are added and removed one at a time; there is no list form for them.
     */
    abstract suspend fun addAttachment(issue: Issue, newAttachment: AttachmentIn)

    abstract suspend fun removeAttachment(issue: Issue, formerAttachment: AttachmentIn)

    /**
     * The field is named by its ref, and the value to set is given as a CFValue.
     */
    abstract suspend fun changeCustomFieldValue(issue: Issue, customField: Ref<CustomField>, value: CFValue)
}
