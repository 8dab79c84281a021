/*
 * Serializable channel record keyed by arena and id, holding the contact, total message count,
 * optional last message, optional participant list and a nullable channel-level archived flag kept
 * apart from the record-level archived flag.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class M2ChannelRecord(
        override val arenaId: String,
        override val id: String,
        val contact: M2ChannelContact,
        val totalMessages: Int,
        val lastMessage: MessageInfo?,
        val participants: List<ChannelParticipant>? = null,
        val channelArchived: Boolean? = false,
        override val archived: Boolean = false): ARecord {
    /**
     * Typed Nothing?, so temporaryId can only ever hold null.
     */
    override var temporaryId: Nothing? = null
}
