package circlet.m2.channel

import circlet.client.api.Attachment
import circlet.client.api.ChatModification
import circlet.client.api.EditMessage
import circlet.client.api.NewMessage

/**
 * The attachments a modification sends: those of a new or edited message; none for the others.
 */
fun ChatModification.getAttachments(): List<Attachment> = when (this) {
    is NewMessage -> attachments.orEmpty()
    is EditMessage -> attachments.orEmpty()
    else -> emptyList()
}
