/*
 * Holds a saved message together with a list of saved-message labels.
 */
package circlet.m2

import circlet.client.api.savedMessages.SavedMessage
import circlet.client.api.savedMessages.SavedMessageLabel

data class SavedMessageData(
    val savedMessage: SavedMessage,
    val labels: List<SavedMessageLabel>
)
