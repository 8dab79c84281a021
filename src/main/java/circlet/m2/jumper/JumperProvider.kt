package circlet.m2.jumper

import circlet.m2.channel.M2MessageListProvider
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.derived

/**
 * One kind of place a jumper can move between (all messages, pinned messages, discussions of a
 * file ...): its [items] in jump order, how many there are and whether it can be chosen now.
 */
interface JumperProvider<out T> : Lifetimed {
    val title: String

    /** What one item is called, e.g. "message". */
    val entityName: String

    /** The number of items; null while unknown. */
    val count: Property<Int?>

    /** The items in jump order; null when the provider does not list them. */
    val items: Property<List<T>?>

    /** Loaded once the provider knows its items or count. */
    val ready: Property<LoadingValue<Any>?>

    /**
     * Whether the jumper may switch to this provider now; the active provider is moved away from
     * one while this is false.
     */
    val canBeSelected: Property<Boolean>

    /** The list of messages the channel shows while this provider is active; null keeps the channel's own. */
    val messageListProvider: M2MessageListProvider?
        get() = null

    /** Whether sending a message makes the jumper go back to its first provider. */
    val resetOnMessageSend: Boolean
        get() = false

    /**
     * A provider with its place among the others: the higher the [priority], the earlier it is offered.
     */
    data class WithPriority<out T>(val provider: JumperProvider<T>, val priority: Int)
}

/**
 * Pairs a provider with its priority; the higher the priority, the earlier it is offered.
 */
fun <T> withPriority(provider: JumperProvider<T>, priority: Int): JumperProvider.WithPriority<T> = JumperProvider.WithPriority(provider, priority)

/**
 * True while the provider has at least one item to jump to.
 */
fun <T> JumperProvider<T>.isEnabled(): Property<Boolean> = derived { (count.live ?: 0) > 0 }

/**
 * The jumpers that a channel offers beside its messages.
 */
interface MessageJumperExtension {
    /**
     * Each provider comes with its priority, which sets the order they are offered in.
     */
    val providers: List<JumperProvider.WithPriority<String>>
}
