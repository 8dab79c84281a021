/*
 * Predicate that accepts a chat contact only when its channel type equals p2pChannelType and its
 * details are ChatContactDetails.Profile.
 */
package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord

internal class GotoProfileSourceOverArenaLoadFromArenaRecentProfilesClosure4x1(private val p2pChannelType: String) : (ChatContactRecord) -> Boolean {
    override fun invoke(it: ChatContactRecord): Boolean {
        return it.channelType == p2pChannelType && it.details is ChatContactDetails.Profile
    }
}
