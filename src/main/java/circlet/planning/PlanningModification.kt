/*
 * Models planning edits as one sealed, API-serializable hierarchy with two branches: board edits
 * that add, remove or reposition an issue within a swimlane, and issue edits that change fields of
 * one issue in a project. Because every class is sealed, a `when` over a modification can cover
 * each case without an else branch.
 */
package circlet.planning

import circlet.client.api.AttachmentIn
import circlet.client.api.ProjectIdentifier
import circlet.client.api.fields.CustomFieldInputValue
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
sealed class PlanningModification {

    sealed class BoardsModification : PlanningModification() {
        /**
         * Add is the only board edit without an IssueOnBoardAnchor; it carries a tempId string
         * instead.
         */
        data class Add(
            val issue: IssueAnchor,
            val swimlaneId: String,
            val tempId: String
        ) : BoardsModification()

        data class Remove(
            val id: IssueOnBoardAnchor,
            val issue: IssueAnchor,
            val swimlaneId: String
        ) : BoardsModification()

        /**
         * afterItemId is nullable, so a position can be expressed with no preceding item.
         */
        data class ChangePosition(
            val id: IssueOnBoardAnchor,
            val afterItemId: IssueOnBoardAnchor?,
            val swimlaneId: String
        ) : BoardsModification()
    }

    sealed class IssueModification : PlanningModification() {
        /**
         * Every field except customFields defaults to KOption.none(), so a caller sets only the
         * fields it edits. For a nullable type such as KOption<String?>, a wrapped null stays
         * distinct from none(). customFields is a plain list that defaults to empty, and backlogs
         * is tied to the BacklogEdit flag.
         */
        data class EditIssue(
            val project: ProjectIdentifier,
            val issueId: String,
            val title: KOption<String> = KOption.none(),
            val description: KOption<String?> = KOption.none(),
            val assignee: KOption<String?> = KOption.none(),
            val status: KOption<String> = KOption.none(),
            val dueDate: KOption<KotlinXDate?> = KOption.none(),
            val attachments: KOption<List<AttachmentIn>?> = KOption.none(),
            val tags: KOption<List<String>?> = KOption.none(),
            val topics: KOption<List<String>?> = KOption.none(),
            val checklists: KOption<List<String>?> = KOption.none(),
            val sprints: KOption<List<SprintIdentifier>?> = KOption.none(),
            @property:ApiFlagAnnotation(cls = Issues.Flags.BacklogEdit::class)
            val backlogs: KOption<List<BacklogIdentifier>?> = KOption.none(),
            val customFields: List<CustomFieldInputValue> = emptyList()
        ) : IssueModification()
    }
}
