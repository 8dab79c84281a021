/*
 * Describes a change to an issue draft as one API-serializable value. The draft is named by its
 * required identifier, and every other property is wrapped in KOption with KOption.none as its
 * default. A caller builds one instance and sets only the properties it wants to carry. Code
 * reviews, commits and branches come as separate add and remove lists rather than one replacement
 * list.
 */
package circlet.planning

import circlet.client.api.AttachmentInfo
import circlet.client.api.IssueStatus
import circlet.client.api.MessageLink
import circlet.client.api.PR_Project
import circlet.client.api.ReviewIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.CustomFieldValue
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

/**
 * Where the wrapped type is nullable, as for description, assignee and dueDate, a present null
 * differs from KOption.none, so clearing a value can be told apart from leaving it out.
 * attachmentsModifications alone is a plain list, with empty as its unset state.
 */
@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class IssueDraftModification(
    val identifier : IssueDraftIdentifier,
    val project : KOption<Ref<PR_Project>> = KOption.none,
    val status : KOption<Ref<IssueStatus>> = KOption.none,
    val title : KOption<String> = KOption.none,
    val description : KOption<String?> = KOption.none,
    val attachments : KOption<List<AttachmentInfo>> = KOption.none,
    val attachmentsModifications : List<AttachmentsModification> = emptyList(),
    val assignee: KOption<Ref<TD_MemberProfile>?> = KOption.none,
    val dueDate: KOption<KotlinXDate?> = KOption.none,
    val tags: KOption<List<Ref<PlanningTag>>> = KOption.none,
    val checklists : KOption<List<Ref<Checklist>>> = KOption.none,
    val sprints: KOption<List<Ref<SprintRecord>>> = KOption.none,
    val backlogs: KOption<List<Ref<BoardBacklog>>> = KOption.none,
    val parents: KOption<List<Ref<Issue>>> = KOption.none,
    val customFields: KOption<List<CustomFieldValue>> = KOption.none,
    val fromMessage: KOption<MessageLink> = KOption.none,
    val codeReviewsToAdd: KOption<List<ReviewIdentifier>> = KOption.none,
    val codeReviewsToRemove: KOption<List<ReviewIdentifier>> = KOption.none,
    val commitsToAdd: KOption<List<IssueCommitIn>> = KOption.none,
    val commitsToRemove: KOption<List<IssueCommitIn>> = KOption.none,
    val branchesToAdd: KOption<List<IssueBranchIn>> = KOption.none,
    val branchesToRemove: KOption<List<IssueBranchIn>> = KOption.none
)
