/*
 * Turns a saved message's loading state into label tags: loaded data with no labels yields one tag
 * with a null label, and otherwise one tag per label, each label wrapped in a property.
 */
package circlet.m2

import circlet.m2.message.SavedMessageLabelTag
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.property
import runtime.reactive.unsafeGetOrNull

internal object SavedMessagesVmTagsClosure2 : (Lifetimed, LoadingValue<SavedMessageData>) -> List<SavedMessageLabelTag> {
    override fun invoke(lf: Lifetimed, data: LoadingValue<SavedMessageData>): List<SavedMessageLabelTag> {
        val savedMessageVm = data.unsafeGetOrNull()
        // Unloaded data (null) falls to the else branch, where the empty fallback list keeps the
        // map body and its !! from running.
        return if (savedMessageVm != null && savedMessageVm.labels.isEmpty()) {
            listOf(SavedMessageLabelTag(null, savedMessageVm.savedMessage))
        } else {
            val labels = savedMessageVm?.labels ?: emptyList()
            labels.map { SavedMessageLabelTag(property(it), savedMessageVm!!.savedMessage) }
        }
    }
}
