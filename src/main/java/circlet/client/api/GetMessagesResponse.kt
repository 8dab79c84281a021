/*
 * Serializable result of a message query: message references, an optional date to resume from and
 * a flag for the organization limit.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class GetMessagesResponse(
    val messages: List<Ref<ChannelItemRecord>>,
    val nextStartFromDate: KotlinXDateTime?,
    val orgLimitReached: Boolean
)
