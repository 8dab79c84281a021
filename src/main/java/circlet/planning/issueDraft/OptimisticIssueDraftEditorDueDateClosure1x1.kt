/*
 * Reads the due-date option from a draft modification, so callers can pick out this field
 * generically.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraftModification
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate

object OptimisticIssueDraftEditorDueDateClosure1x1 : (IssueDraftModification) -> KOption<KotlinXDate?> {
    override fun invoke(modification: IssueDraftModification): KOption<KotlinXDate?> = modification.dueDate
}
