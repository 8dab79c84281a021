/*
 * Selects the sprints option from a draft modification, so shared code can read that one field of
 * an IssueDraftModification.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraftModification
import circlet.planning.SprintRecord
import circlet.platform.api.KOption
import circlet.platform.api.Ref

internal object OptimisticIssueDraftEditorSprintsSprintRefsClosure1x1 :
    (IssueDraftModification) -> KOption<List<Ref<SprintRecord>>> {
    override fun invoke(modification: IssueDraftModification): KOption<List<Ref<SprintRecord>>> =
        modification.sprints
}
