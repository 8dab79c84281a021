/*
 * Provides a fixed "All messages" jumper over String items that exposes no count or item list, yet
 * always reports itself as loaded and selectable.
 */
package circlet.planning.chat

import circlet.m2.jumper.JumperProvider
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingValue
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.property

class AllMessagesJumperProvider(override val lifetime: Lifetime) : JumperProvider<String> {
    override val title: String = "All messages"
    override val entityName: String = "message"
    override val count: Property<Int?> = NULL_PROPERTY
    override val items: Property<List<String>?> = NULL_PROPERTY
    /**
     * Starts as Loaded(true), so consumers never wait on a loading state.
     */
    override val ready: Property<LoadingValue.Loaded<Boolean>> = property(LoadingValue.Loaded(true))
    override val canBeSelected: Property<Boolean> = property(true)
}
