/*
 * Saves the editor's message and then labels it with the given label; the label call runs only
 * after the save returns without throwing.
 */
package circlet.m2

import circlet.client.M2Ex
import circlet.client.api.impl.m2

suspend fun SavedMessageEditorVm.saveAndLabelMessage(labelId: String) {
    val ex = M2Ex(workspace.client.api.m2())
    ex.addSavedMessage(channelId, messageId)
    ex.labelSavedMessage(channelId, messageId, labelId)
}
