package circlet.m2

import circlet.client.api.ChatModification
import circlet.client.api.DeleteMessage
import circlet.client.api.NewMessage
import circlet.client.api.PublishMessage
import circlet.platform.client.modifications.ModificationChangeResult

/**
 * Joins a chat modification [update] into the one still queued for the same message ([current]): a message
 * deleted before it was sent is never sent, and one published before it was sent is sent as published; any
 * other pair is sent as it is.
 */
fun merge(current: ChatModification, update: ChatModification): ModificationChangeResult<out ChatModification> =
    when {
        // Modifications of different messages are left apart.
        current.clientId() != update.clientId() -> ModificationChangeResult.Unchanged()
        // Deleting a message whose creation is still queued drops the creation, so nothing is
        // sent.
        current is NewMessage && update is DeleteMessage -> ModificationChangeResult.Removed()
        // Only a pending new message changes. Publishing one that isn't pending leaves the queue
        // as it is.
        current is NewMessage && update is PublishMessage && current.pending == true ->
            ModificationChangeResult.Changed(current.copy(pending = false))
        else -> ModificationChangeResult.Unchanged()
    }
