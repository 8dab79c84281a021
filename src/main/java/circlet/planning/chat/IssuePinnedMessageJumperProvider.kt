/*
 * Presents an issue's pinned messages as a jumper that shows a count and readiness but no item
 * list. The count comes from the pinned messages loader that the list provider owns. It stays
 * loading until that loader's ready flag is true, and then it is the number of loaded messages, or
 * 0 when there are none. Selection is allowed only after loading finishes and at least one message
 * is pinned.
 */
package circlet.planning.chat

import circlet.m2.jumper.JumperProvider
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.isLoaded
import runtime.reactive.lastLoadedValueOrNull
import runtime.reactive.loadingProperty
import runtime.reactive.property.map

class IssuePinnedMessageJumperProvider(
    override val lifetime: Lifetime,
    override val messageListProvider: IssuePinnedMessageListProvider
) : JumperProvider<String> {
    override val title = "Pinned messages"
    override val entityName = "message"

    // stays loading until the pinned messages loader reports it is ready
    private val countAsync: LoadingProperty<Int> = loadingProperty(
        map(messageListProvider.pinnedMessagesVm.messages, messageListProvider.pinnedMessagesVm.ready) { messages, ready ->
            if (!ready) LoadingValue.Loading
            else LoadingValue.Loaded(messages?.messages?.size ?: 0)
        }
    )

    /**
     * This is built on countAsync, so it does not change while the loader is not ready.
     */
    override val count: Property<Int?> = lastLoadedValueOrNull(countAsync)
    override val items = NULL_PROPERTY
    /**
     * This tracks the last loaded state of countAsync, which canBeSelected checks with isLoaded.
     */
    override val ready = countAsync.lastLoaded

    /**
     * A null count counts as 0. For example, if the count is loaded as 3 the jumper can be
     * selected, but if it is loaded as 0 it cannot.
     */
    override val canBeSelected: Property<Boolean> = derived {
        ready.live.isLoaded() && (count.live ?: 0) > 0
    }
    override val resetOnMessageSend: Boolean = true
}
