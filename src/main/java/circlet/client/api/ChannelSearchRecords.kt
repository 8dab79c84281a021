package circlet.client.api

import circlet.client.api.chat.ChatContactBridgeRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A channel as a "go to" result.
 */
@ApiSerializable
data class GoToEverythingChannelData(
    val channel: Ref<ChatContactRecord>
) : GoToEverythingItemDetails

/**
 * A channel the current user reads, as a "go to" result, with the flags of how the server matched
 * it.
 */
@ApiSerializable
data class GoToEverythingChannelReaderData(
    val channel: Ref<ChatContactRecord>,
    val unread: Boolean,
    val match: Int = 0
) : GoToEverythingItemDetails

/**
 * A channel found by a channel search, and whether it matched through its participants.
 */
@ApiSerializable
data class GoToChannelDataMatch(
    val channel: Ref<ChatContactRecord>,
    val matchInParticipants: Boolean
)

/**
 * A channel as a "go to" result, with the data its channel type adds.
 */
@ApiSerializable
data class GoToChannelData(
    val ref: Ref<ChatContactRecord>,
    val bridgeRef: Ref<ChatContactBridgeRecord>?
) : GoToEverythingItemDetails

/**
 * A channel found by a search, whether it matched through its participants, and whether the
 * current user read it lately.
 */
@ApiSerializable
data class ChannelSearchDetails(
    val ref: Ref<ChatContactRecord>,
    val bridgeRef: Ref<ChatContactBridgeRecord>,
    val matchInParticipants: Boolean,
    val recent: Boolean
) : EntityHitDetails

/**
 * A message found by a search: the message, its channel, the chat it is read in and, for a reply,
 * its thread and whether it starts the thread.
 */
@ApiSerializable
data class MessageHitDetails(
    val ref: Ref<ChannelItemRecord>,
    val channel: Ref<M2ChannelRecord>,
    val readerRef: Ref<ChatContactRecord>,
    val bridgeRef: Ref<ChatContactBridgeRecord>,
    val thread: String?,
    val threadStarter: Boolean
) : EntityHitDetails
