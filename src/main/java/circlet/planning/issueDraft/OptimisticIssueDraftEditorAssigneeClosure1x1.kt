/*
 * Selects the pending assignee change carried by a draft modification, returned as a KOption so a
 * modification can leave it unset.
 */
package circlet.planning.issueDraft

import circlet.client.api.TD_MemberProfile
import circlet.planning.IssueDraftModification
import circlet.platform.api.KOption
import circlet.platform.api.Ref

internal object OptimisticIssueDraftEditorAssigneeClosure1x1 : (IssueDraftModification) -> KOption<Ref<TD_MemberProfile>?> {
    override fun invoke(modification: IssueDraftModification) = modification.assignee
}
