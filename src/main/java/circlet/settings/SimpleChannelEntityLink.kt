/*
 * Data class that links to a channel by type, id and optional message id, and also serves as goto
 * item details. Navigation uses only the channel id.
 */
package circlet.settings

import circlet.client.api.ChannelLocation
import circlet.client.api.M2ChannelRecord
import circlet.client.api.Navigator
import circlet.gotoEverything.GotoItemDetails
import circlet.gotoEverything.GotoItemDetailsWithLocation
import circlet.m2.contacts.ChannelEntityLink
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient

data class SimpleChannelEntityLink(override val channelType: String, override val channelId: String, override val messageId: String?) : ChannelEntityLink,
    GotoItemDetails, GotoItemDetailsWithLocation {

    /**
     * Points to the group chat for the id. channelType and messageId are ignored here.
     */
    override fun getLocation(): ChannelLocation = Navigator.im.groupChat(channelId)

    /**
     * With two arguments, this resolves to the top-level createChannel helper, not to this
     * one-parameter member, so it does not recurse.
     */
    override suspend fun createChannel(client: KCircletClient): Ref<M2ChannelRecord> = createChannel(client, channelId)
}
