package circlet.client.api.chat

import circlet.platform.api.ARecord
import circlet.platform.api.Ref

/**
 * Record holding references to the chat contact records of threads.
 */
interface ThreadContactsRecord : ARecord {
    /**
     * Returns Ref handles, not ChatContactRecord instances themselves.
     */
    fun threads(): List<Ref<ChatContactRecord>>
}
