package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.platform.api.ExtRecord
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A message of a chat channel.
 */
@ApiSerializable
data class ChannelItemRecord(
    val text: String,
    val details: M2ItemContentDetails?,
    val author: CPrincipal,
    val created: KDateTime,
    val time: Long,
    val reactions: Ref<AllReactionsToItemRecord>?,
    val thread: Ref<M2ChannelRecord>?,
    val projectedItem: Ref<ChannelItemRecord>?,
    val attachments: List<AttachmentInfo>?,
    val externalId: String?,
    val pending: Boolean?,
    override val arenaId: String,
    override val id: String,
    override val archived: Boolean,
    override val temporaryId: String?,
    val edited: KDateTime?,
    val pinned: Boolean?,
    val suggestedParticipants: List<CPrincipal>?,
    val mentions: List<EntityMention>?,
    val channelId: String?,
    val importerAppId: String?
) : ARecord

/**
 * The arena of chat channels.
 */
object ChatRecordArena : Arena<M2ChannelRecord> {
    /**
     * Arena ids of chat channels start with this string, trailing underscore included.
     */
    override val prefix: String = "m2-record_"

    /**
     * A getter that always returns false, where DocumentArena returns true.
     */
    override val single: Boolean
        get() = false
}

/**
 * The content of a channel, kept in [ChatContentArena] beside the channel record.
 */
@ApiSerializable
data class M2ChannelContentRecord(
    override val id: String,
    val content: M2ChannelContentInfo,
    override val arenaId: String
) : ExtRecord<M2ChannelRecord>

/**
 * A thread shown under a feed event in place of the message's own: its channel, whether it takes
 * replies, and its title.
 */
@ApiSerializable
data class CustomThread(val channel: Ref<M2ChannelRecord>, val canReply: Boolean, val title: String)

/**
 * Channel content that belongs to a project.
 */
interface M2ChannelProjectInfo {
    /**
     * The resolver may be null, so implementations must cope without one. Returns null when the
     * content belongs to no project.
     */
    fun relatedProject(resolver: circlet.platform.api.RefResolver?): Ref<PR_Project>?
}

/**
 * Message details together with the attachments shown with them.
 */
data class DetailsWithAttachments<T>(val details: T, val attachments: List<AttachmentInfo>)

/**
 * A snapshot of a chat message as it was at one moment.
 */
@ApiSerializable
data class ChannelItemSnapshot(
    val id: String,
    val channelId: String?,
    val text: String,
    val details: M2ItemContentDetails?,
    val author: CPrincipal,
    val created: circlet.platform.api.KDateTime,
    val time: Long,
    val attachments: List<AttachmentInfo>?,
    val mentions: List<EntityMention>?
)

/**
 * The text of the message.
 */
fun MessageInfo.content(): String = text
