/*
 * A serializable list of references to one review's discussion contact records, exposed as generic
 * thread contacts; its id defaults to "0".
 */
package circlet.code.api

import circlet.client.api.chat.BasicThreadContactRecord
import circlet.client.api.chat.BasicThreadContactsRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class BasicCRDiscussionContactsRecord(
    override val arenaId: String,
    val discussions: List<Ref<BasicCRDiscussionContactRecord>>,
    override val archived: Boolean = false,
    override val temporaryId: String? = null,
    override val id: String = "0"
): BasicThreadContactsRecord {
    /**
     * The same list is returned, because Kotlin's read-only List is covariant.
     */
    override fun basicThreads(): List<Ref<BasicThreadContactRecord>> = discussions
}
