package circlet.completion.references

import circlet.client.api.ChannelTypeShared
import circlet.client.api.chat.ChatContactRecord

/**
 * Keeps the public channels of the member's chat list that are not archived.
 */
internal object RecentPublicChannelsArenaSourceGotoItemsClosure : (ChatContactRecord) -> Boolean {
    /**
     * Matches on the shared channel type's prefix; archived channels are left out even when
     * public.
     */
    override fun invoke(contact: ChatContactRecord): Boolean =
        contact.channelType == ChannelTypeShared().prefix() && !contact.archived
}
