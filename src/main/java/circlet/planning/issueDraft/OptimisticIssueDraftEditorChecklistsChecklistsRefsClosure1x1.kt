/*
 * Selects a modification's optional checklists change, where KOption marks whether checklists were
 * touched at all.
 */
package circlet.planning.issueDraft

import circlet.planning.Checklist
import circlet.planning.IssueDraftModification
import circlet.platform.api.KOption
import circlet.platform.api.Ref

internal object OptimisticIssueDraftEditorChecklistsChecklistsRefsClosure1x1 :
    (IssueDraftModification) -> KOption<List<Ref<Checklist>>?> {

    /**
     * The refs are passed through unresolved.
     */
    override fun invoke(modification: IssueDraftModification) = modification.checklists
}
