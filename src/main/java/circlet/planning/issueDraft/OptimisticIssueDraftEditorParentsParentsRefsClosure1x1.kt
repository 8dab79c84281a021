/*
 * Reads the parents option from a draft modification, which carries the list of parent issue refs
 * when present.
 */
package circlet.planning.issueDraft

import circlet.planning.Issue
import circlet.planning.IssueDraftModification
import circlet.platform.api.KOption
import circlet.platform.api.Ref

object OptimisticIssueDraftEditorParentsParentsRefsClosure1x1 : (IssueDraftModification) -> KOption<List<Ref<Issue>>> {
    override fun invoke(modification: IssueDraftModification): KOption<List<Ref<Issue>>> = modification.parents
}
