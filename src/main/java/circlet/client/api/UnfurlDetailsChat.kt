/*
 * Gives inline unfurl details for a chat as a channel string and a title.
 */
package circlet.client.api

import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class UnfurlDetailsChat(
    val channel: String,
    val title: String
) : InlineUnfurlDetails
