package circlet.m2.mentions

import circlet.client.api.chat.ChatContactRecord
import circlet.m2.contacts.preview.RichStringItem

/**
 * A message of a folder of messages (the mentions of the current user) with the chat it was written in: the
 * chat's [subject] and the [firstLine] of its preview; [firstAfterLimit] marks the first message beyond the
 * plan's search history.
 */
class MessageInContextVM(
    val message: MentionFolderMessageVm,
    val contact: ChatContactRecord,
    val firstAfterLimit: Boolean?,
    val subject: String?,
    val firstLine: List<RichStringItem>
)
