/*
 * Assembles the jumper providers for an issue's chat timeline: one for all messages, one for issue
 * comments backed by a text-message list provider, and one for pinned messages backed by a
 * pinned-message list provider. The secondary constructor builds the list providers from a channel
 * record and passes them to the primary one. The primary constructor then registers each jumper
 * with a priority.
 */
package circlet.planning.chat

import circlet.client.api.M2ChannelRecord
import circlet.m2.channel.M2ChannelVm
import circlet.m2.jumper.JumperProvider
import circlet.m2.jumper.MessageJumperExtension
import circlet.m2.jumper.withPriority
import circlet.permissions.FeatureFlagsVm
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

class IssueTimelineJumperExtension(
    override val lifetime: Lifetime,
    client: KCircletClient,
    featureFlags: FeatureFlagsVm,
    channelVm: M2ChannelVm,
    messageProvider: IssueTextMessageListProvider,
    pinnedProvider: IssuePinnedMessageListProvider,
    mentionProvider: IssueMentionListProvider
) : MessageJumperExtension, Lifetimed {

    /**
     * Every list provider built here shares this lifetime and the channel view model's messages
     * container. The text and mention providers are keyed on the channel id, and the pinned
     * provider on the whole record plus me.
     */
    constructor(
        lifetime: Lifetime,
        client: KCircletClient,
        me: String,
        featureFlags: FeatureFlagsVm,
        channelVm: M2ChannelVm,
        channel: M2ChannelRecord,
        includeInitialMessage: Boolean = true
    ) : this(
        lifetime = lifetime,
        client = client,
        featureFlags = featureFlags,
        channelVm = channelVm,
        messageProvider = IssueTextMessageListProvider(
            client = client,
            includeInitialMessage = includeInitialMessage,
            channelId = channel.id,
            lifetime = lifetime,
            messagesContainer = channelVm.messagesContainer
        ),
        pinnedProvider = IssuePinnedMessageListProvider(
            lifetime = lifetime,
            client = client,
            channel = channel,
            me = me,
            messagesContainer = channelVm.messagesContainer
        ),
        mentionProvider = IssueMentionListProvider(
            client = client,
            includeInitialMessage = includeInitialMessage,
            channelId = channel.id,
            lifetime = lifetime,
            messagesContainer = channelVm.messagesContainer
        )
    )

    /**
     * Computed once at construction, so the provider list stays the same for the extension's whole
     * lifetime.
     */
    override val providers: List<JumperProvider.WithPriority<String>> = listOfNotNull(
        withPriority(AllMessagesJumperProvider(lifetime), 3),
        withPriority(IssueCommentsJumperProvider(lifetime, client, channelVm, messageProvider), 2),
        withPriority(IssuePinnedMessageJumperProvider(lifetime, pinnedProvider), 1)
    )
}
