/*
 * Serializable result of marking a message unread: the unread state and counter, plus a read time
 * and marked message id, either of which may be null.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MarkAsUnreadResponse(
    val unread: Boolean,
    val counter: Int,
    val readTime: KotlinXDateTime?,
    val markedMessageId: String?
)
