/*
 * Describes the type-specific contact data of a channel, serialized through the API. Implementers
 * must supply notification defaults and a channel type. Every other member has a body that returns
 * a fixed default unless overridden.
 */
package circlet.client.api

import circlet.common.PredefinedMention
import circlet.platform.api.RefResolver
import circlet.platform.api.serialization.ApiSerializable
import runtime.matchers.PatternMatcher

@ApiSerializable
interface M2ChannelContactInfo {
    /**
     * The default returns null, which a caller can tell apart from false because the result type
     * is Boolean?.
     */
    @Deprecated("Not used", ReplaceWith(""))
    fun match(matcher: PatternMatcher, resolver: RefResolver?): Boolean? = null

    @Deprecated("Use ChatContactRecord", ReplaceWith(""))
    fun name(context: ContactInfoContext): String? = null

    @Deprecated("Use extension by channel type", ReplaceWith(""))
    fun predefinedMentions(resolver: RefResolver?): List<PredefinedMention>? = null

    /**
     * Both implementations shown here return null for this.
     */
    val notificationDefaults: ChannelSpecificDefaults?
    fun channelType(): ChannelType

    @Deprecated(
        message = "Use ChatPermissions to check if channel is read only",
        replaceWith = ReplaceWith("")
    )
    /**
     * Unless overridden, a channel counts as writable and the sender may be skipped.
     */
    fun isReadOnly(resolver: RefResolver?): Boolean = false

    @Deprecated(message = "Use extension by channel type", replaceWith = ReplaceWith(""))
    fun canSkipSender(): Boolean = true

    @Deprecated(
        message = "Use ChatPermissions to check if threads are supported by the channel",
        replaceWith = ReplaceWith("")
    )
    /**
     * These getter-only flags default to false, so an implementation enables them only by
     * overriding.
     */
    val canHaveThreads: Boolean
        get() = false

    @Deprecated(
        message = "Use ChatPermissions to check if pinned messages are supported by the channel",
        replaceWith = ReplaceWith("")
    )
    val canHavePinnedMessages: Boolean
        get() = false
}
