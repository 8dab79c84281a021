/*
 * Describes client-side edits to planning data as a sealed, serializable set of cases. A case
 * either wraps a board modification or edits one issue, addressed by project and issue id, where
 * every editable field is optional.
 */
package circlet.planning

import circlet.client.api.AttachmentInfo
import circlet.client.api.IssueStatus
import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.CustomFieldValue
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
sealed class ClientPlanningModification {
    data class BoardModification(val mod: PlanningModification.BoardsModification) : ClientPlanningModification()

    /**
     * Each KOption field defaults to none, so a caller fills in only the fields it changes. Fields
     * with a nullable inner type (description, assignee and dueDate) can also carry an explicit
     * null. customFields is a plain list that defaults to empty.
     */
    data class IssueModification(
        val projectId: ProjectIdentifier,
        val issueId: String,
        val title: KOption<String> = KOption.none(),
        val description: KOption<String?> = KOption.none(),
        val assignee: KOption<Ref<TD_MemberProfile>?> = KOption.none(),
        val status: KOption<Ref<IssueStatus>> = KOption.none(),
        val dueDate: KOption<KotlinXDate?> = KOption.none(),
        val attachments: KOption<List<AttachmentInfo>> = KOption.none(),
        val tags: KOption<List<Ref<PlanningTag>>> = KOption.none(),
        val checklists: KOption<List<Ref<Checklist>>> = KOption.none(),
        val sprints: KOption<List<Ref<SprintRecord>>> = KOption.none(),
        val backlogs: KOption<List<Ref<BoardBacklog>>> = KOption.none(),
        val customFields: List<CustomFieldValue> = listOf(),
        )
        : ClientPlanningModification()
}
