/*
 * Defines a non-single extension arena under the chat arena that holds MessageIssueRecord entries.
 */
package circlet.planning

import circlet.client.api.ChatArena
import circlet.platform.api.ExtArena

object MessageIssueArena : ExtArena<MessageIssueRecord> {
    override val single: Boolean get() = false
    override val prefix: String = "mess-2-iss_"
    override val parent: ChatArena get() = ChatArena

    /**
     * Example: channel id "abc" gives "mess-2-iss_abc".
     */
    fun messageIssueArenaId(channelId: String): String = "$prefix${channelId}"
}
