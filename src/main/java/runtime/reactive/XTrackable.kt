package runtime.reactive

import java.util.IdentityHashMap
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.nested

/**
 * Reads properties "live": the computation that reads them is rerun when they change.
 */
interface XTrackable {
    fun <T> getLive(property: Property<T>): T

    /** Runs a tracked computation in this context. */
    fun <T> getLive(computation: XTrackable.() -> T): T = computation(this)

    @Suppress("INAPPLICABLE_JVM_NAME")
    val <T> Property<T>.live: T
        @JvmName("live") get() = getLive(this)

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getLiveOf")
    fun <T> Property<T>.getLive(): T = getLive(this)

    operator fun <T> Property<T>.invoke(): T = getLive(this)
}

/**
 * A tracking context whose [lifetime] lasts for one evaluation: it ends before the next one.
 */
interface XTrackableLifetimed : XTrackable, Lifetimed

object CellTracker {
    /** Reads properties without tracking them. */
    val untrack: XTrackable = object : XTrackable {
        override fun <T> getLive(property: Property<T>): T = property.value
    }
}

/** Runs [body] without tracking what it reads. */
fun <T> untrack(body: XTrackable.() -> T): T = body(CellTracker.untrack)

/** Marks a tracked computation, for use as a value. */
fun <T> live(body: XTrackable.() -> T): XTrackable.() -> T = body

object DevCellTrackerChecks {
    /** Runs [body]; tracked reads are not expected inside it. */
    inline fun <T> suspendRenderInProcessChecks(body: () -> T): T = body()
}

internal class Tracker(
    override val lifetime: Lifetime,
    private val onChange: () -> Unit
) : XTrackableLifetimed {
    /**
     * Keyed by identity, so each property is subscribed once per evaluation however often it is
     * read.
     */
    private val tracked = IdentityHashMap<Property<*>, Unit>()

    override fun <T> getLive(property: Property<T>): T {
        // put returns null only on the first read. Reads after the evaluation has ended add no
        // subscription.
        if (!lifetime.isTerminated && tracked.put(property, Unit) == null) {
            // The subscription lives in this evaluation's lifetime, so dependencies not read again
            // are dropped at the next recompute.
            property.changes.forEach(lifetime) { onChange() }
        }
        return property.value
    }
}

/**
 * A property computed by [body] that is recomputed whenever a property it read live changes,
 * for as long as [lifetime] lasts. Observers are told of each new value, or, when [distinct], only
 * when the value becomes different.
 */
private class DerivedProperty<T>(
    private val lifetime: Lifetime,
    private val distinct: Boolean,
    private val body: XTrackableLifetimed.() -> T
) : Property<T> {
    private val signal = SignalImpl<T>()
    private var evaluation: LifetimeSource? = null
    /**
     * computing and dirty keep a change made during an evaluation from running body recursively.
     */
    private var computing = false
    private var dirty = false
    private var initialized = false
    private var current: T? = null

    init {
        recompute()
        lifetime.add { evaluation?.terminate() }
    }

    override val value: T
        /**
         * current is assigned in init, so the cast also holds when T is nullable and the value is
         * null.
         */
        @Suppress("UNCHECKED_CAST")
        get() = current as T

    override val changes: Source<T> get() = signal

    private fun recompute() {
        // A dependency changed while body was running; the loop below runs body again instead of
        // recursing.
        if (computing) {
            dirty = true
            return
        }
        computing = true
        var newValue: T
        try {
            do {
                dirty = false
                // Ending the previous evaluation drops its subscriptions and ends the Lifetimed
                // that body was given.
                evaluation?.terminate()
                val evalLifetime = lifetime.nested()
                evaluation = evalLifetime
                // Notifications for a superseded evaluation are ignored.
                newValue = body(Tracker(evalLifetime) { if (!evalLifetime.isTerminated) recompute() })
            } while (dirty)
        } finally {
            // Reset even when body throws. The exception reaches the caller and current stays
            // unchanged.
            computing = false
        }
        // The first value is stored without firing; observers get it as the current value in
        // forEach.
        if (!initialized) {
            initialized = true
            current = newValue
        } else if (!distinct || newValue != current) {
            current = newValue
            signal.fire(newValue)
        }
    }

    override fun toString(): String = "Derived($current)"
}

fun <T> Lifetimed.derived(body: XTrackableLifetimed.() -> T): Property<T> = DerivedProperty(lifetime, true, body)

/** Like derived; when not [distinct], each recomputation is reported even if the value is equal. */
fun <T> Lifetimed.derived(distinct: Boolean, body: XTrackableLifetimed.() -> T): Property<T> = DerivedProperty(lifetime, distinct, body)

fun <T> derived(lifetime: Lifetime, body: XTrackableLifetimed.() -> T): Property<T> = DerivedProperty(lifetime, true, body)

/** Runs [body] now and again whenever a property it read live changes, while [lifetime] lasts. */
fun effect(lifetime: Lifetime, body: XTrackableLifetimed.() -> Unit) {
    // The value is always Unit, so nothing fires; only the reruns of body matter.
    DerivedProperty(lifetime, true) { body(); Unit }
}

@JvmName("effectIn")
fun Lifetimed.effect(body: XTrackableLifetimed.() -> Unit) = effect(lifetime, body)

/**
 * Calls [action] for each value; the Lifetimed it gets ends when the next value comes (or this lifetime ends).
 */
fun <T> Lifetimed.forEach(source: Source<T>, action: Lifetimed.(T) -> Unit) = source.view(lifetime) { lt, value -> action(lt, value) }

/**
 * Calls [action] for each value with a lifetime that ends when the next value comes (or [lifetime] ends).
 */
fun <T> Source<T>.view(lifetime: Lifetime, action: (Lifetime, T) -> Unit) {
    var current: LifetimeSource? = null
    forEach(lifetime) { value ->
        current?.terminate()
        val next = lifetime.nested()
        current = next
        action(next, value)
    }
}
