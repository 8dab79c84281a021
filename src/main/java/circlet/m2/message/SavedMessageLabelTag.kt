package circlet.m2.message

import circlet.client.api.savedMessages.SavedMessage
import circlet.client.api.savedMessages.SavedMessageLabel
import runtime.reactive.Property

/**
 * The tag of a saved message for one of its labels; [label] is null for a saved message without labels.
 */
data class SavedMessageLabelTag(
    val label: Property<SavedMessageLabel>?,
    val savedMessage: SavedMessage
)
