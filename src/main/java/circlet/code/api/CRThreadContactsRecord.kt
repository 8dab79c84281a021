/*
 * Serializable record listing refs to a code review's chat threads, tied to its arena id.
 */
package circlet.code.api

import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.ThreadContactsRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CRThreadContactsRecord(
    override val arenaId: String,
    val crThreads: List<Ref<ChatContactRecord>>,
    override val archived: Boolean = false,
    override val temporaryId: String? = null,
    override val id: String = "0"
) : ThreadContactsRecord {
    /**
     * Hands crThreads back unchanged as the thread list that generic thread-contact code reads.
     */
    override fun threads(): List<Ref<ChatContactRecord>> = crThreads
}
