/*
 * Extracts the tags from a draft modification and passes the KOption wrapper through as it is,
 * without unwrapping it, so the caller interprets it.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraftModification
import circlet.planning.PlanningTag
import circlet.platform.api.KOption
import circlet.platform.api.Ref

internal object OptimisticIssueDraftEditorTagsTagRefsClosure1x1 : (IssueDraftModification) -> KOption<List<Ref<PlanningTag>>> {
    override fun invoke(modification: IssueDraftModification): KOption<List<Ref<PlanningTag>>> = modification.tags
}
