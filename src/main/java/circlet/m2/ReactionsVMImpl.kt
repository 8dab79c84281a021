package circlet.m2

import circlet.client.api.AllReactionsToItemRecord
import circlet.client.api.ChannelIdentifier
import circlet.client.api.EmojiReactionRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.impl.m2
import circlet.m2.extensions.ReactionsPermissions
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.platform.client.resolveOrNull
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.effect
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.property.map
import runtime.reactive.view
import runtime.ui

/**
 * One emoji's reactions to a message: how many, and whether the current user is among them.
 */
class EmojiReactionVMImpl(val emoji: String, val count: Int, val meReacted: Boolean, override val order: Int) : EmojiReactionVM

/**
 * The reactions to the message [messageId] of the channel [channelId], following its reactions record ([reactions])
 * once it is known here; until then, [initialState]. The reactions show only with [permissions] to view them.
 */
class ReactionsVMImpl(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    private val me: Ref<TD_MemberProfile>,
    private val channelId: String?,
    private val messageId: String,
    reactions: Ref<AllReactionsToItemRecord>?,
    initialState: List<EmojiReactionVM>,
    override val permissions: Property<ReactionsPermissions>
) : ReactionsVM, Lifetimed {
    /**
     * Starts from the state the message came with, so reactions show before the record resolves.
     */
    private val _emojiReactions: MutableProperty<List<EmojiReactionVM>> = mutableProperty(initialState)
    internal val _emojisToReactors: MutableProperty<Map<String, List<TD_MemberProfile>>> = mutableProperty(emptyMap())

    /**
     * Recomputed whenever either the reactions or the permissions change.
     */
    override val emojiReactions: Property<List<EmojiReactionVM>> = map(_emojiReactions, permissions, ReactionsVMImplEmojiReactionsClosure)
    override val emojisToReactors: Property<Map<String, List<TD_MemberProfile>>> get() = _emojisToReactors

    init {
        // The record is applied at once when it already resolves locally. A record not yet known
        // leaves initialState in place.
        reactions?.resolveOrNull()?.let { property(it) }?.view(lifetime, ReactionsVMImplClosure1x1(this))
        // Each later change of the record replaces the whole list.
        reactions?.property()?.changes?.forEach(lifetime) { assignVms(it, lifetime) }
        effect {
            // Reading live makes the effect run again on each change of the reactions, launching a
            // new job each time.
            _emojiReactions.live
            launch(lifetime, ui, block = ReactionsVMImplClosure2x1(this@ReactionsVMImpl, this))
        }
    }

    /**
     * Shows the reactions of [all], sorted by their order, while [lt] lasts.
     */
    internal fun assignVms(all: AllReactionsToItemRecord, lt: Lifetime) {
        // An update that arrives after the lifetime has ended is dropped.
        if (lt.isTerminated) return
        // Reactions whose refs don't resolve are skipped, and a null list clears the reactions.
        _emojiReactions.value = all.emojiReactions.orEmpty().mapNotNull { it.resolveOrNull() }.map { it.toVm() }
            .sortedWith(ReactionsVMImplRecalculateEmojiReactionsInlinedSortByClosure<EmojiReactionVM>())
    }

    /**
     * The members known to have reacted with each emoji: the current user, for the emojis they reacted with.
     */
    internal suspend fun associateEmojisToReactors(): Map<String, List<TD_MemberProfile>> {
        // Until the current user's profile resolves, no emoji lists a reactor.
        val profile = me.resolveOrNull() ?: return emptyMap()
        // Only meReacted is known for each emoji, so each list holds at most the current user;
        // other reactors never appear here.
        return _emojiReactions.value.filterIsInstance<EmojiReactionVMImpl>().filter { it.meReacted }.associate { it.emoji to listOf(profile) }
    }

    override suspend fun toggleReaction(emoji: String) {
        // Without a channel id the toggle does nothing, and no call is made.
        val channel = channelId ?: return
        client.api.m2().toggleReaction(ChannelIdentifier.Id(channel), messageId, emoji)
    }

    private fun EmojiReactionRecord.toVm(): EmojiReactionVM = EmojiReactionVMImpl(emoji, count, meReacted, order.toInt())
}
