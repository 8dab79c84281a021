/*
 * Deprecated search hit details for a channel: the chat contact and its bridge record, whether the
 * match was in participants, and the participant profiles involved.
 */
package circlet.client.api

import circlet.client.api.chat.ChatContactBridgeRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@Deprecated("Use ChannelSearchDetails")
@ApiSerializable
class ChannelHitDetails(
    val ref: Ref<ChatContactRecord>,
    val bridgeRef: Ref<ChatContactBridgeRecord>,
    val matchInParticipants: Boolean,
    val participants: List<Ref<TD_MemberProfile>>
) : EntityHitDetails
