/*
 * Selects a modification's optional backlog change; the KOption tells whether backlogs were
 * touched, and its content may be null.
 */
package circlet.planning.issueDraft

import circlet.planning.BoardBacklog
import circlet.planning.IssueDraftModification
import circlet.platform.api.KOption
import circlet.platform.api.Ref

internal object OptimisticIssueDraftEditorBacklogsBacklogRefsClosure1x1 :
    (IssueDraftModification) -> KOption<List<Ref<BoardBacklog>>?> {

    /**
     * Returns the field as is, with no resolving of the refs.
     */
    override fun invoke(modification: IssueDraftModification) = modification.backlogs
}
