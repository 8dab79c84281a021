/*
 * Serializable contact list holding refs to a code review's unbound discussions, tied to an arena
 * id.
 */
package circlet.code.api

import circlet.client.api.chat.BasicThreadContactRecord
import circlet.client.api.chat.BasicThreadContactsRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class BasicCRUnboundDiscussionContactsRecord(
    override val arenaId: String,
    val discussions: List<Ref<BasicCRUnboundDiscussionContactRecord>>,
    override val archived: Boolean = false,
    override val temporaryId: String? = null,
    override val id: String = "0"
) : BasicThreadContactsRecord {
    /**
     * Exposes discussions unchanged as the generic thread list, so shared thread-contact code can
     * read it without knowing this type.
     */
    override fun basicThreads(): List<Ref<BasicThreadContactRecord>> = discussions
}
