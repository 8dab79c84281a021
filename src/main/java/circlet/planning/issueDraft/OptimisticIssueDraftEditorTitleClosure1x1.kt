/*
 * Reads the title from a draft modification, returning the KOption as stored without unwrapping
 * it.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraftModification
import circlet.platform.api.KOption

internal object OptimisticIssueDraftEditorTitleClosure1x1 : (IssueDraftModification) -> KOption<String> {
    override fun invoke(modification: IssueDraftModification): KOption<String> = modification.title
}
