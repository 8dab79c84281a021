/*
 * Flushes the editor's buffered draft modifications to its modification sender, each retargeted to
 * this draft, then empties the buffer.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraft
import circlet.planning.IssueDraftIdentifier
import circlet.planning.getIdentifier

internal class OptimisticIssueDraftEditorClosure1x1(
    private val editor: OptimisticIssueDraftEditor,
    private val draft: IssueDraft
) : () -> Unit {
    override fun invoke() {
        val batch = editor.temporaryDraftModifications.value
        for (modification in batch) {
            // The copy addresses each change to this draft; the cast throws if the identifier is
            // not an IssueDraftIdentifier.
            editor.modificationSender.sendModification(modification.copy(draft.getIdentifier() as IssueDraftIdentifier))
        }
        // Clearing after the loop keeps the same batch from being sent twice.
        editor.temporaryDraftModifications.value = listOf()
    }
}
