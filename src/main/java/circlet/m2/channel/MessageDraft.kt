package circlet.m2.channel

import circlet.client.api.AttachmentIn

/**
 * The message being written in a channel's composer: its text as the editor holds it and the files
 * attached so far.
 */
data class MessageDraft(val clientText: String, val attachments: List<AttachmentIn>)
