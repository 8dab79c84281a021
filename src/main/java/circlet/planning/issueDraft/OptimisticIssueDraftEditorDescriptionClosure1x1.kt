/*
 * Reads the description option from a draft modification, used as a selector function.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraftModification
import circlet.platform.api.KOption

object OptimisticIssueDraftEditorDescriptionClosure1x1 : (IssueDraftModification) -> KOption<String?> {
    override fun invoke(modification: IssueDraftModification): KOption<String?> = modification.description
}
