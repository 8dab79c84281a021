/*
 * Singleton mapper that pairs a chat contact's profile details with its unread status. The cast
 * throws ClassCastException unless the details are ChatContactDetails.Profile, so records must be
 * filtered first.
 */
package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.M2UnreadStatus

internal object GotoProfileSourceOverArenaLoadFromArenaRecentProfilesClosure4x4: (ChatContactRecord) -> Pair<ChatContactDetails.Profile, M2UnreadStatus> {
    override fun invoke(it: ChatContactRecord): Pair<ChatContactDetails.Profile, M2UnreadStatus> {
        return (it.details as ChatContactDetails.Profile) to it.unreadStatus
    }
}
