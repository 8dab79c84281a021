/*
 * Unsaves the editor's message, by channel and message id, through a new M2Ex wrapper.
 */
package circlet.m2

import circlet.client.M2Ex
import circlet.client.api.impl.m2

suspend fun SavedMessageEditorVm.removeFromSavedMessages() {
    val ex = M2Ex(workspace.client.api.m2())
    ex.removeSavedMessage(channelId, messageId)
}
