/*
 * Data holder that pairs a message reference with its chat contact reference, plus nullable
 * thread, limit and reaction flags and optional saved message details.
 */
package circlet.m2.mentions

import circlet.client.api.ChannelItemRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.savedMessages.SavedMessageDetails
import circlet.platform.api.Ref

data class MessageInContextDTO(
        val contact: Ref<ChatContactRecord>,
        val message: Ref<ChannelItemRecord>,
        val canHaveThreads: Boolean?,
        val firstAfterLimit: Boolean?,
        val canViewReactions: Boolean?,
        val canAddReactions: Boolean?,
        val savedMessageDetails: Ref<SavedMessageDetails>?
)
