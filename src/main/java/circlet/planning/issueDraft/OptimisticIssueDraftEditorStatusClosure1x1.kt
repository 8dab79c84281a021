/*
 * Selects the status option from a draft modification, a KOption that wraps the status ref, and
 * reads no other field.
 */
package circlet.planning.issueDraft

import circlet.client.api.IssueStatus
import circlet.planning.IssueDraftModification
import circlet.platform.api.KOption
import circlet.platform.api.Ref

internal object OptimisticIssueDraftEditorStatusClosure1x1 :
    (IssueDraftModification) -> KOption<Ref<IssueStatus>> {
    override fun invoke(modification: IssueDraftModification): KOption<Ref<IssueStatus>> =
        modification.status
}
