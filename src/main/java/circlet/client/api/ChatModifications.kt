package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import runtime.featureFlags.FeatureFlagInfo

/**
 * A mention of an entity in a message text: [length] characters from [position] link to [link].
 */
@ApiSerializable
data class EntityMention(val position: Int, val length: Int, val link: String)

/**
 * The emoji reactions to one message.
 */
@ApiSerializable
data class AllReactionsToItemRecord(
    override val id: String,
    override val arenaId: String,
    val emojiReactions: List<Ref<EmojiReactionRecord>>?,
    override val temporaryId: String?
) : ARecord

/**
 * One emoji's reactions to a message: how many, and whether the current user is among them.
 */
@ApiSerializable
data class EmojiReactionRecord(
    override val id: String,
    override val arenaId: String,
    val itemId: String,
    val emoji: String,
    val count: Int,
    val meReacted: Boolean,
    val order: Long,
    override val temporaryId: String?
) : ARecord

/**
 * Why a channel contact became obsolete.
 */
@ApiSerializable
data class M2ObsoleteCause(val reason: String)

/**
 * A change of a channel's messages made on the client; [clientId] identifies the message it is
 * about until the server gives it its own id.
 */
@ApiSerializable
abstract class ChatModification {
    /**
     * For a NewMessage this is its temporary id; for a PublishMessage it is the message id.
     */
    abstract fun clientId(): String

    /**
     * Implementations return a new object carrying newId as the client id and leave this one
     * unchanged. This lets the id change once the server gives its own.
     */
    abstract fun changeId(newId: String): ChatModification
}

/**
 * Posts a new message; the temporary id stands for it until the server answers.
 */
@ApiSerializable
data class NewMessage(
    val text: String,
    val temporaryId: String,
    val attachments: List<Attachment>?,
    val pending: Boolean? = null,
    val mentions: List<EntityMention>? = null
) : ChatModification() {
    override fun clientId(): String = temporaryId

    /**
     * Only the temporary id changes; text, attachments, pending flag and mentions are kept.
     */
    override fun changeId(newId: String): NewMessage = copy(temporaryId = newId)
}

/**
 * Publishes a pending message.
 */
@ApiSerializable
data class PublishMessage(val id: String) : ChatModification() {
    override fun clientId(): String = id

    /**
     * Built anew rather than copied, since the id is the only field.
     */
    override fun changeId(newId: String): PublishMessage = PublishMessage(newId)
}

/**
 * How much of a chat's activity notifies its members.
 */
enum class ChatNotificationLevel {
    AllMessages,
    Mute
}

/**
 * An event shown as a notification in the web client.
 */
@ApiSerializable
interface WebNotificationEvent {
    val id: String
    val featureFlag: FeatureFlagInfo?
}

/**
 * A change of the set of users whose presence a client follows.
 */
@ApiSerializable
interface UserPresenceSubscriptionUpdate

/**
 * Whether a channel's status shows its members as available.
 */
enum class ChannelStatusColor {
    Available,
    Unavailable
}

/**
 * The status shown beside a channel: an icon, a colour, a text and when it ends.
 */
@ApiSerializable
data class ChannelStatusBadge(
    val channelId: String,
    val icon: String?,
    val color: ChannelStatusColor?,
    val text: String?,
    val till: circlet.platform.api.KotlinXDateTime?
)
