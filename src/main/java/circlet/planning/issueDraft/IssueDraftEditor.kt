/*
 * Describes an editor for an issue draft, where each piece of draft data is a reactive Property
 * that callers observe and changes go through suspend methods. Except for the project, every
 * property wraps its value in LoadingValue, so observers must handle a value that has not loaded
 * yet. Edits come in two forms: setters that take a whole value or list, and add or remove calls
 * for attachments and links.
 */
package circlet.planning.issueDraft

import circlet.client.api.AttachmentIn
import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldValue
import circlet.planning.BoardBacklog
import circlet.planning.Checklist
import circlet.planning.Issue
import circlet.planning.IssueBranches
import circlet.planning.IssueCodeReviews
import circlet.planning.IssueCommits
import circlet.planning.IssueDraft
import circlet.planning.IssueDraftContent
import circlet.planning.PlanningTag
import circlet.planning.SprintRecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import runtime.reactive.LoadingValue
import runtime.reactive.Property

interface IssueDraftEditor {
    /**
     * Unlike the other properties, the project is not wrapped in LoadingValue; it is changed
     * through changeProject.
     */
    val project: Property<PR_Project>

    /**
     * No method in this interface sets draft or content directly.
     */
    val draft: Property<LoadingValue<IssueDraft>>

    val content: Property<LoadingValue<IssueDraftContent>>

    val title: Property<LoadingValue<String>>

    val description: Property<LoadingValue<String?>>

    val assignee: Property<LoadingValue<TD_MemberProfile?>>

    val status: Property<LoadingValue<IssueStatus>>

    val dueDate: Property<LoadingValue<KotlinXDate?>>

    val tags: Property<LoadingValue<List<Ref<PlanningTag>>>>

    val sprints: Property<LoadingValue<List<Ref<SprintRecord>>>>

    val backlogs: Property<LoadingValue<List<Ref<BoardBacklog>>>>

    val checklists: Property<LoadingValue<List<Ref<Checklist>>>>

    val parents: Property<LoadingValue<List<Ref<Issue>>>>

    val attachments: Property<LoadingValue<List<AttachmentIn>>>

    val customFields: Property<LoadingValue<List<CustomFieldValue>>>

    /**
     * Nullable, and no method in this interface changes it.
     */
    val subItems: Property<LoadingValue<Checklist?>>

    /**
     * Branches are nullable while commits and code reviews are not; all three are edited only
     * through the add and remove link methods.
     */
    val branches: Property<LoadingValue<IssueBranches?>>

    val commits: Property<LoadingValue<IssueCommits>>

    val codeReviews: Property<LoadingValue<IssueCodeReviews>>

    suspend fun changeProject(project: PR_Project)

    suspend fun changeTitle(newTitle: String)

    suspend fun changeDescription(newDescription: String?)

    suspend fun changeAssignee(newAssignee: TD_MemberProfile?)

    suspend fun changeStatus(newStatus: IssueStatus)

    suspend fun changeDueDate(newDueDate: KotlinXDate?)

    /**
     * Takes a whole list, whereas attachments, branches, commits and code reviews are edited
     * through separate add and remove calls.
     */
    suspend fun changeTags(tags: List<Ref<PlanningTag>>)

    suspend fun changeSprints(sprints: List<Ref<SprintRecord>>)

    suspend fun changeBacklogs(backlogs: List<Ref<BoardBacklog>>)

    suspend fun changeChecklists(checklists: List<Ref<Checklist>>)

    suspend fun changeParents(issues: List<Ref<Issue>>)

    suspend fun addAttachment(attachment: AttachmentIn)

    /**
     * Removal is by attachment id string, not by the AttachmentIn passed to addAttachment.
     */
    suspend fun removeAttachment(attachmentId: String)

    /**
     * Updates one custom field per call, pairing the field definition with its new value.
     */
    suspend fun changeCustomFieldValue(customField: CustomField, value: CFValue)

    suspend fun addBranchLinks(repo: String, branchHeads: List<String>)

    suspend fun removeBranchLinks(repo: String, branchHeads: List<String>)

    suspend fun addCommitLinks(repo: String, commitIds: List<String>)

    suspend fun removeCommitLinks(repo: String, commitIds: List<String>)

    suspend fun addCodeReviewLinks(codeReviewIds: List<String>)

    /**
     * Removes a single code review id, while addCodeReviewLinks accepts a list.
     */
    suspend fun removeCodeReviewLink(codeReviewId: String)

    /**
     * Takes no arguments and returns nothing; callers suspend on it when later steps depend on
     * earlier change calls.
     */
    suspend fun awaitAllChangedSubmitted()
}
