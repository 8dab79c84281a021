/*
 * Pairs a chat contact reference with a channel message reference for API serialization; every
 * other field is an optional flag that defaults to null, so callers can leave it out.
 */
package circlet.client.api

import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
data class MessageWithMention(
    val contact: Ref<ChatContactRecord>,
    val message: Ref<ChannelItemRecord>,

    val canHaveThreads: Boolean? = null,
    val firstAfterLimit: Boolean? = null,

    @property:ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val canViewReactions: Boolean? = null,

    @property:ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val canAddReactions: Boolean? = null
)
