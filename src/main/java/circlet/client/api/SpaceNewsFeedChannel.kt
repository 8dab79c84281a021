/*
 * Describes a dedicated notification channel that serves as both content and contact info. Its
 * type is SpaceNewsFeed, it always reports read-only, it never skips the sender, and it allows
 * threads only when replies are enabled.
 */
package circlet.client.api

import circlet.common.PredefinedMention
import circlet.platform.api.RefResolver
import circlet.platform.api.serialization.ApiSerializable
import runtime.matchers.PatternMatcher

/**
 * Dedicated channel for notifications
 */
@ApiClass(name = "M2ChannelType.SpaceNewsFeed")
@ApiSerializable
data class SpaceNewsFeedChannel(override val notificationDefaults: ChannelSpecificDefaults?,
                                val supportReplies: Boolean? = false) : M2ChannelContentInfo, M2ChannelContactInfo {

    /**
     * Returns a new SpaceNewsFeed instance on each call.
     */
    override fun channelType(): SpaceNewsFeed = SpaceNewsFeed()

    @Deprecated("See base method", ReplaceWith(""))
    override fun isReadOnly(resolver: RefResolver?): Boolean = true

    @Deprecated("See base method", ReplaceWith(""))
    override fun name(context: ContactInfoContext): String = "JetBrains Space"

    /**
     * A null supportReplies counts as false, so threads are off unless replies are explicitly
     * true.
     */
    @Deprecated("See base method", ReplaceWith(""))
    override val canHaveThreads: Boolean
        get() = supportReplies ?: false

    @Deprecated("See base method", ReplaceWith(""))
    override fun canSkipSender(): Boolean = false

    /**
     * Delegates to the interface default unchanged.
     */
    @Deprecated("Not used", ReplaceWith(""))
    override fun match(matcher: PatternMatcher, resolver: RefResolver?): Boolean? = super.match(matcher, resolver)

    @Deprecated("Use extension by channel type", ReplaceWith(""))
    override fun predefinedMentions(resolver: RefResolver?): List<PredefinedMention>? = super.predefinedMentions(resolver)
}
