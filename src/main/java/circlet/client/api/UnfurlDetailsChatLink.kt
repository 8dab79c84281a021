/*
 * Gives inline unfurl details for a link to a chat contact as a key, an optional contact reference
 * and a title.
 */
package circlet.client.api

import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class UnfurlDetailsChatLink(
    val contactKey: String,
    @NotHttpApi
    val contact: Ref<ChatContactRecord>?,
    val title: String
) : InlineUnfurlDetails
