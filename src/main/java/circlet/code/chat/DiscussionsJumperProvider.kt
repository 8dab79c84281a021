package circlet.code.chat

import circlet.code.api.CodeDiscussionAddedFeedEvent
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeDiscussionSuggestedEditState
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.code.api.getResolvedOrNull
import circlet.m2.channel.ChatMessagesContainer
import circlet.m2.jumper.JumperProvider
import circlet.platform.api.Ref
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.platform.client.recordsLive
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingValue
import runtime.reactive.Maybe
import runtime.reactive.Property
import runtime.reactive.combineLoading
import runtime.reactive.derived
import runtime.reactive.getOrNull
import runtime.reactive.toMapProperty

/**
 * Jumper over the discussions of [codeReview] in its chat, the review's feed: the code discussions of
 * [codeDiscussionsArena] that are on the review and the discussions not bound to code of
 * [unboundDiscussionsArena], as far as the subclass takes them ([codeDiscussionPredicate],
 * [reviewDiscussionPredicate]). Its items are the feed messages the discussions are on, in the
 * order of the channel's messages that [messagesContainer] holds.
 */
abstract class DiscussionsJumperProvider(
    override val lifetime: Lifetime,
    client: KCircletClient,
    me: String,
    private val codeReview: Ref<CodeReviewRecord>,
    channelId: String,
    codeDiscussionsArena: Property<LoadingValue<ClientArena>>,
    unboundDiscussionsArena: Property<LoadingValue<ClientArena>>,
    messagesContainer: ChatMessagesContainer
) : JumperProvider<String> {

    /**
     * Applied only to code discussions already matched to this review; one without a review never
     * reaches it.
     */
    protected abstract fun codeDiscussionPredicate(record: CodeDiscussionRecord): Boolean

    protected abstract fun reviewDiscussionPredicate(record: CodeReviewUnboundDiscussionRecord): Boolean

    /** Loaded once both arenas are. */
    override val ready: Property<LoadingValue<Any>> = listOf(codeDiscussionsArena, unboundDiscussionsArena).combineLoading()

    /**
     * Null while the arena is still loading, which keeps the lists derived from it null too.
     */
    private val codeRecords = derived { codeDiscussionsArena.live.getOrNull()?.recordsLive<CodeDiscussionRecord>(lifetime, false) }
    private val unboundRecords = derived { unboundDiscussionsArena.live.getOrNull()?.recordsLive<CodeReviewUnboundDiscussionRecord>(lifetime, false) }

    private val codeDiscussions: Property<List<CodeDiscussionRecord>?> = derived {
        codeRecords.live?.live?.filter { it.review?.id == codeReview.id && codeDiscussionPredicate(it) }
    }
    private val unboundDiscussions: Property<List<CodeReviewUnboundDiscussionRecord>?> = derived {
        unboundRecords.live?.live?.filter { it.review.id == codeReview.id && reviewDiscussionPredicate(it) }
    }

    /** The discussions the jumper goes through, as jumpers see them; null until both arenas are loaded. */
    val discussions: Property<List<DiscussionInJumper>?> = derived {
        // Both lists must be present. While either arena loads, the whole list is null, and count
        // with it.
        val code = codeDiscussions.live ?: return@derived null
        val unbound = unboundDiscussions.live ?: return@derived null
        // Code discussions come first and unbound ones after. This order is not the order of
        // items, which follows message time.
        code.map { record ->
            object : DiscussionInJumper {
                override val resolved: Boolean? = record.getResolvedOrNull()
                override val suggestionState: Maybe.Just<CodeDiscussionSuggestedEditState?>? =
                    record.suggestedEdit?.let { Maybe.Just(it.status) }
            }
        } + unbound.map { record ->
            object : DiscussionInJumper {
                override val resolved: Boolean? = record.resolved
                /**
                 * Unbound discussions never carry a suggestion, so only their resolved flag can
                 * mark them settled.
                 */
                override val suggestionState: Maybe.Just<CodeDiscussionSuggestedEditState?>? = null
            }
        }
    }

    /**
     * Null rather than zero while loading.
     */
    override val count: Property<Int?> = derived { discussions.live?.size }

    private val messages = messagesContainer.view.toMapProperty(lifetime)

    /**
     * The ids of the feed messages the discussions are on: a code discussion's is the message that
     * tells it was added, an unbound discussion's is its own message. Only the messages the
     * container holds are known.
     */
    override val items: Property<List<String>?> = derived {
        // Null until both discussion lists are loaded. Ids go into sets so each message is checked
        // in constant time.
        val codeIds = codeDiscussions.live?.map { it.id }?.toSet() ?: return@derived null
        val unboundMessageIds = unboundDiscussions.live?.map { it.message.id }?.toSet() ?: return@derived null
        // A discussion whose message the container does not hold gives no item, so items can be
        // shorter than count. Items are ordered by message time, earliest first.
        messages.live.values
            .filter { message ->
                message.id in unboundMessageIds ||
                    (message.details as? CodeDiscussionAddedFeedEvent)?.codeDiscussion?.id in codeIds
            }
            .sortedBy { it.time }
            .map { it.id }
    }
}
