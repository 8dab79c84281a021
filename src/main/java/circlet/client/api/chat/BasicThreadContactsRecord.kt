package circlet.client.api.chat

import circlet.client.api.MessageInfo
import circlet.platform.api.ARecord
import circlet.platform.api.Ref

/**
 * Chat contact of a thread, keyed by its channel type and contact key.
 */
interface BasicThreadContactRecord : ARecord {
    val threadMessage: MessageInfo
    val channelType: String
    val contactKey: String
}

/**
 * Record holding references to the basic thread contacts of one owner.
 */
interface BasicThreadContactsRecord : ARecord {
    /**
     * Returns references rather than records, so each Ref has to be resolved to read its thread,
     * channel type and key.
     */
    fun basicThreads(): List<Ref<BasicThreadContactRecord>>
}
