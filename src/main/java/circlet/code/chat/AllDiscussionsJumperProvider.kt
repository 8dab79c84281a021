/*
 * Configures the shared discussions jumper for the all-discussions mode, passing every constructor
 * argument unchanged to DiscussionsJumperProvider and overriding only labels, selectability and
 * the two filters. Every code discussion passes its filter, while an unbound review discussion
 * passes only when its resolved value is non-null.
 */
package circlet.code.chat

import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.m2.channel.ChatMessagesContainer
import circlet.platform.api.Ref
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.isLoaded

class AllDiscussionsJumperProvider(
    lifetime: Lifetime,
    client: KCircletClient,
    me: String,
    codeReview: Ref<CodeReviewRecord>,
    channelId: String,
    codeDiscussionsArena: Property<LoadingValue<ClientArena>>,
    unboundDiscussionsArena: Property<LoadingValue<ClientArena>>,
    messagesContainer: ChatMessagesContainer
) : DiscussionsJumperProvider(lifetime, client, me, codeReview, channelId, codeDiscussionsArena, unboundDiscussionsArena, messagesContainer) {

    override val title: String = "All discussions"
    override val entityName: String = "discussion"
    /**
     * Yields false until ready is loaded and discussions holds a value, and only then asks
     * isAllDiscussionsEnabled with the current count and the loaded discussions.
     */
    override val canBeSelected: Property<Boolean> = derived {
        if (!ready.live.isLoaded) return@derived false
        val loadedDiscussions = discussions.live ?: return@derived false
        isAllDiscussionsEnabled(count.live, loadedDiscussions)
    }

    override fun codeDiscussionPredicate(record: CodeDiscussionRecord): Boolean {
        return true
    }

    override fun reviewDiscussionPredicate(record: CodeReviewUnboundDiscussionRecord): Boolean {
        return record.resolved != null
    }
}
