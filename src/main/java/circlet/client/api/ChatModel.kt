package circlet.client.api

import circlet.platform.api.RefResolver
import circlet.platform.api.serialization.ApiSerializable

/**
 * The typed content of a chat message. What a message allows is decided here: replies are allowed
 * unless a content type forbids them, every other action must be opted into.
 */
@ApiSerializable
interface M2ItemContentDetails {
    /**
     * Off by default, like every permission here except canReply. Each content type must opt in by
     * overriding.
     */
    fun canStartThread(): Boolean = false

    fun canAddReaction(): Boolean = false

    fun canEdit(): Boolean = false

    fun canCopyLink(): Boolean = false

    fun canDelete(): Boolean = false

    /**
     * Quoting is opted into separately from replying, so a content may allow replies yet not
     * quotes.
     */
    fun canQuote(): Boolean = false

    fun canSkipSender(): Boolean = false

    fun canPin(): Boolean = false

    /**
     * The only permission on by default. A content type must override it to forbid replies.
     */
    fun canReply(): Boolean = true

    /** The thread shown for this content instead of the message's own one; none by default. */
    fun customThread(resolver: RefResolver?): CustomThread? = null

    /**
     * The id of the entity outside the chat that the message stands for (a blog post, document or issue), by which
     * it is found in to-do lists; null when it stands for none.
     */
    fun customExtId(): String? = null
}

/**
 * The content of a chat channel: what the channel is about (a thread, an issue, a discussion ...).
 */
@ApiSerializable
interface M2ChannelContentInfo

/**
 * A filter of a subscription, sent to the server when a subscription is created or changed.
 */
@ApiSerializable
interface SubscriptionFilterIn

/**
 * Which messages of a channel notify the user.
 */
enum class NotificationFilter {
    /**
     * A null filter in ChannelSpecificDefaults keeps the user's own default instead of one of
     * these.
     */
    ALL,
    MENTIONS
}

/**
 * The notification settings a channel starts with; null fields keep the user's own defaults.
 */
@ApiSerializable
data class ChannelSpecificDefaults(
    val subscribed: Boolean?,
    val filter: NotificationFilter?,
    val push: Boolean,
    val email: M2EmailNotificationType?,
    val threadsSubscribed: Boolean?
)

/**
 * A short view of a message, e.g. the last message of a channel; attachments are kept as their
 * text summary.
 */
@ApiSerializable
data class MessageInfo(
    val id: String,
    val text: String,
    val time: Long,
    val author: CPrincipal,
    val attachments: String? = null,
    val inThirdPerson: Boolean? = null
)

/**
 * A member of a channel with the number of messages they wrote.
 */
@ApiSerializable
data class ChannelParticipant(
    val principal: CPrincipal,
    val messageCount: Int,
    val pendingMessageCount: Int? = null
)

/**
 * One line summing up attachment previews: null when there are none, else the previews joined by
 * commas.
 */
fun List<String>.summarizePreview(): String? =
    if (isEmpty()) null else joinToString(", ")
