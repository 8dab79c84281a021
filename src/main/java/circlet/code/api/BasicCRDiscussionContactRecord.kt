/*
 * A serializable contact record for one discussion in a review: the thread's message, its channel
 * type and its contact key.
 */
package circlet.code.api

import circlet.client.api.MessageInfo
import circlet.client.api.chat.BasicThreadContactRecord
import circlet.platform.api.serialization.ApiSerializable

/**
 * By default a new record is not archived and has no temporary id.
 */
@ApiSerializable
data class BasicCRDiscussionContactRecord(
    override val id: String,
    override val arenaId: String,
    override val threadMessage: MessageInfo,
    override val channelType: String,
    override val contactKey: String,
    override val archived: Boolean = false,
    override val temporaryId: String? = null
) : BasicThreadContactRecord
