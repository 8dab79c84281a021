/*
 * Reports an update as in progress whenever the modification list has any entry; an empty list
 * gives false.
 */
package circlet.planning.issueEditor

import circlet.planning.ClientPlanningModification

internal object OptimisticIssueEditorIsUpdatingInProgressClosure : Function1<List<ClientPlanningModification.IssueModification>, Boolean> {
    override fun invoke(it: List<ClientPlanningModification.IssueModification>): Boolean = !it.isEmpty()
}
