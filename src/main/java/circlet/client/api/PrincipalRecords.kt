package circlet.client.api

import circlet.client.api.apps.ES_App
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * An application acting as a principal.
 */
@ApiSerializable
data class CApplicationPrincipalDetails(val app: Ref<ES_App>) : CPrincipalDetails

/**
 * A built-in service acting as a principal, known by its [name] and optional [key].
 */
@ApiSerializable
data class CBuiltInServicePrincipalDetails(val key: String?, val name: String) : CPrincipalDetails

/**
 * What an AI request is about: a chat, a document, an issue...
 */
@ApiSerializable
interface AIContextDetails

/**
 * The context of an AI request.
 */
@ApiSerializable
data class AIContext(val details: AIContextDetails?)

/**
 * Names a chat channel.
 */
@ApiSerializable
sealed class ChannelIdentifier {
    /**
     * Id is the only variant, so a when over ChannelIdentifier needs just one branch.
     */
    @ApiSerializable
    data class Id(val id: String) : ChannelIdentifier()
}

/**
 * Names a chat message by its id, or by the id an external system gave it.
 */
@ApiSerializable
sealed class ChatMessageIdentifier {
    /**
     * The id this system gave the message.
     */
    @ApiSerializable
    data class InternalId(val id: String) : ChatMessageIdentifier()

    /**
     * The id another system gave the message; it is a separate type so it cannot be passed where
     * an internal id is expected.
     */
    @ApiSerializable
    data class ExternalId(val externalId: String) : ChatMessageIdentifier()
}

/**
 * Marks a string parameter or property that holds a permission scope.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class PermissionScope

/**
 * The colours of private feeds' icons.
 */
enum class PrivateFeedColor {
    /**
     * Entries are in alphabetical order; a new colour adds one more choice for private feed icons.
     */
    BLUE,
    GREEN,
    ORANGE,
    PURPLE,
    RED
}

/**
 * An image attached to a message: its file id, name and size in pixels.
 */
@ApiSerializable
data class ImageAttachment(
    override val id: String,
    val name: String?,
    val width: Int?,
    val height: Int?
) : AttachmentIn, LinkIdentity by FileIdentity(id, name ?: id)

/**
 * A video attached to a message: its file id, name and size in pixels.
 */
@ApiSerializable
data class VideoAttachment(
    override val id: String,
    val name: String?,
    val sizeBytes: Long?,
    val width: Int?,
    val height: Int?
) : AttachmentIn, LinkIdentity by FileIdentity(id, name ?: id)
