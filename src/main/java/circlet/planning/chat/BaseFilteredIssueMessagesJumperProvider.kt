/*
 * Counts the channel's messages that pass a subclass filter and exposes that count as a jumper
 * provider. The channel id and its message list feed a reactive chain that recounts whenever the
 * list or its outside updates emit. Selection waits until a count has loaded.
 */
package circlet.planning.chat

import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.M2ChannelVm
import circlet.m2.jumper.JumperProvider
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Source
import runtime.reactive.combineLatest
import runtime.reactive.derived
import runtime.reactive.isLoaded
import runtime.reactive.lastLoadedValueOrNull
import runtime.reactive.load
import runtime.reactive.loadingProperty
import runtime.reactive.property
import runtime.reactive.property.flatMap
import runtime.reactive.startWith
import runtime.reactive.switchMap
import runtime.reactive.toProperty

internal abstract class BaseFilteredIssueMessagesJumperProvider(
        override val lifetime: Lifetime,
        private val channelVm: M2ChannelVm
) : JumperProvider<String> {

    /**
     * Used only when the list has no further pages in either direction.
     */
    protected abstract fun matches(record: ChannelItemModel): Boolean
    /**
     * Called only for a partially loaded list, with a non-null channel id.
     */
    protected abstract suspend fun loadFilteredMessagesCount(channelId: String): Int

    override val items = NULL_PROPERTY
    /**
     * The outside updates start with null so combineLatest emits as soon as the list does. The
     * trailing switchMap drops a pending delayed load when a newer list state arrives.
     */
    private val countAsync: LoadingProperty<Int> = loadingProperty(flatMap(channelVm.channelId) { channelId ->
        if (channelId == null) property(LoadingValue.Loading)
        else channelVm.messageListHolder.allMessages.switchMap { messageListVm ->
            combineLatest(messageListVm, messageListVm.outsideUpdates.startWith(null)) { messageList, _ ->
                // a fully loaded list is counted locally, otherwise the count is loaded after a short delay
                if (!messageList.hasNext && !messageList.hasPrev)
                    Source.just(LoadingValue.Loaded(messageList.values.count { matches(it) }))
                else Source.delay(30).load {
                    loadFilteredMessagesCount(channelId)
                }
            }.switchMap { it }
        }.toProperty(lifetime, LoadingValue.Loading)
    })

    override val count = lastLoadedValueOrNull(countAsync)
    override val ready = countAsync.lastLoaded

    override val canBeSelected = derived {
        // A loaded count of 0 still allows selection.
        ready.live.isLoaded && count.live != null
    }

}
