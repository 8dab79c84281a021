/*
 * Predicate that is true only when the list of modifications it receives is empty.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraftModification

internal object OptimisticIssueDraftEditorAwaitAllChangedSubmittedClosure2 : (List<IssueDraftModification>) -> Boolean {
    override fun invoke(modifications: List<IssueDraftModification>) = modifications.isEmpty()
}
