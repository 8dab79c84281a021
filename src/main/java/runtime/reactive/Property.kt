package runtime.reactive

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.addOrCallImmediately
import libraries.coroutines.extra.launch
import runtime.ui

/**
 * A stream of values; [forEach] observes it for as long as the lifetime lasts.
 */
interface Source<out T> {
    fun forEach(lifetime: Lifetime, action: (T) -> Unit)

    companion object {
        /** A source of [value], given once to each observer. */
        fun <T> just(value: T): Source<T> = object : Source<T> {
            override fun forEach(lifetime: Lifetime, action: (T) -> Unit) {
                // An observer whose lifetime has already ended gets nothing; the value is never
                // given a second time.
                if (!lifetime.isTerminated) action(value)
            }
        }

        /** A source that gives Unit once, [delayMs] after it is observed (on the UI dispatcher). */
        fun delay(delayMs: Long): Source<Unit> = object : Source<Unit> {
            override fun forEach(lifetime: Lifetime, action: (Unit) -> Unit) {
                launch(lifetime, ui) {
                    kotlinx.coroutines.delay(delayMs)
                    action(Unit)
                }
            }
        }

        /** A source that gives Unit every [periodMs] while it is observed (on the UI dispatcher). */
        fun interval(periodMs: Long): Source<Unit> = object : Source<Unit> {
            override fun forEach(lifetime: Lifetime, action: (Unit) -> Unit) {
                launch(lifetime, ui) {
                    // The loop has no exit, so it stops only when the coroutine is cancelled.
                    while (true) {
                        kotlinx.coroutines.delay(periodMs)
                        action(Unit)
                    }
                }
            }
        }
    }
}

/**
 * A value that changes over time. [forEach] sees the current value first, then every change.
 */
interface Property<out T> : Source<T> {
    val value: T

    /** The changes only, without the current value. */
    val changes: Source<T>

    override fun forEach(lifetime: Lifetime, action: (T) -> Unit) {
        // The current value is given before subscribing to changes. A change made inside this
        // first action call is therefore not seen by the action.
        if (lifetime.isTerminated) return
        action(value)
        changes.forEach(lifetime, action)
    }
}

interface MutableProperty<T> : Property<T> {
    override var value: T

    /** Passes the current value on to the observers as a change, even though it is unchanged. */
    fun forceNotify()
}

/**
 * A source that is fired by hand.
 */
interface Signal<T> : Source<T> {
    fun fire(value: T)

    companion object {
        fun <T> create(): Signal<T> = SignalImpl()
    }
}

fun Signal<Unit>.fire() = fire(Unit)

/**
 * Delivers each fired value to the observers present at the time of firing.
 */
open class SignalImpl<T> : Signal<T> {
    // sinks is replaced, never mutated, so fire reads a whole list without taking the lock.
    @Volatile
    private var sinks: List<(T) -> Unit> = emptyList()

    override fun forEach(lifetime: Lifetime, action: (T) -> Unit) {
        if (lifetime.isTerminated) return
        // Each subscription gets its own wrapper, so the same action may be subscribed twice.
        val sink: (T) -> Unit = { action(it) }
        // Adding and removing build new lists under the lock, so two concurrent updates cannot
        // lose each other's sink.
        synchronized(this) { sinks = sinks + sink }
        // Removal matches this subscription's own wrapper, so other subscriptions of the same
        // action stay.
        lifetime.addOrCallImmediately { synchronized(this) { sinks = sinks - sink } }
    }

    override fun fire(value: T) {
        // Iterates the list read at the start. Sinks added or removed during a fire take effect
        // from the next fire.
        for (sink in sinks) sink(value)
    }

    val isEmpty: Boolean get() = sinks.isEmpty()
}

/**
 * A property holding a value that is set from outside; setting an equal value fires nothing.
 */
open class PropertyImpl<T>(initial: T) : MutableProperty<T> {
    private val signal = SignalImpl<T>()

    override var value: T = initial
        set(value) {
            // Compared with equals; wrap collections with refComparable to make a new collection
            // always fire.
            if (field == value) return
            // The field is set before firing, so observers that read value see the new one.
            field = value
            signal.fire(value)
        }

    override val changes: Source<T> get() = signal

    /**
     * Fires even when nothing has changed since the last notification.
     */
    override fun forceNotify() = signal.fire(value)

    override fun toString(): String = "Property($value)"
}

fun <T> mutableProperty(initial: T): MutableProperty<T> = PropertyImpl(initial)

@JvmName("toMutableProperty")
fun <T> T.mutableProperty(): MutableProperty<T> = PropertyImpl(this)

private object NoChanges : Source<Nothing> {
    // Never calls action, so observing a ConstProperty gives only its current value.
    override fun forEach(lifetime: Lifetime, action: (Nothing) -> Unit) {}
}

private class ConstProperty<T>(override val value: T) : Property<T> {
    override val changes: Source<T> get() = NoChanges

    override fun toString(): String = "Property($value)"
}

/** A property that never changes. */
fun <T> property(value: T): Property<T> = ConstProperty(value)

@JvmName("toProperty")
fun <T> T.property(): Property<T> = ConstProperty(this)
