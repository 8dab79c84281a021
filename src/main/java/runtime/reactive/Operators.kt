package runtime.reactive

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import runtime.ui

/*
 * Operators over sources and properties. Operators that take no lifetime compute lazily: they
 * subscribe to their sources only while they themselves are observed.
 */

private inline fun <T> source(crossinline subscribe: (Lifetime, (T) -> Unit) -> Unit): Source<T> = object : Source<T> {
    override fun forEach(lifetime: Lifetime, action: (T) -> Unit) {
        // An ended lifetime subscribes to nothing.
        if (!lifetime.isTerminated) subscribe(lifetime, action)
    }
}

fun <T, R> Source<T>.map(f: (T) -> R): Source<R> {
    val src = this
    // Each observer subscribes to the source on its own, and f runs once per observer per value.
    return source { lt, action -> src.forEach(lt) { action(f(it)) } }
}

/** A property that maps every value of this one with [f]. */
fun <T, R> Property<T>.map(f: (T) -> R): Property<R> {
    val src = this
    return object : Property<R> {
        /**
         * f runs on every read; nothing is cached.
         */
        override val value: R get() = f(src.value)
        override val changes: Source<R> = src.changes.map(f)
    }
}

fun <T> Source<T>.filter(predicate: (T) -> Boolean): Source<T> {
    val src = this
    return source { lt, action -> src.forEach(lt) { if (predicate(it)) action(it) } }
}

/**
 * The filter lets no null through, so every value given is a T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Source<T?>.filterNotNull(): Source<T> = filter { it != null } as Source<T>

/** Leaves out the first [count] values. */
fun <T> Source<T>.skip(count: Int): Source<T> {
    val src = this
    return source { lt, action ->
        var skipped = 0
        // Counted per observer: each one skips its own first count values.
        src.forEach(lt) { if (skipped < count) skipped++ else action(it) }
    }
}

/** The values of this source, and those of [other]. */
fun <T> merge(vararg sources: Source<T>): Source<T> = source { lt, action -> sources.forEach { it.forEach(lt, action) } }

operator fun <T> Source<T>.plus(other: Source<T>): Source<T> = merge(this, other)

/** [value] first, then the values of this source. */
fun <T> Source<T>.startWith(value: T): Source<T> {
    val src = this
    return source { lt, action ->
        action(value)
        src.forEach(lt, action)
    }
}

/** Follows the source that [f] gives for the latest value; the previous one is left. */
fun <T, R> Source<T>.switchMap(f: (T) -> Source<R>): Source<R> {
    val src = this
    return source { lt, action -> src.view(lt) { inner, value -> f(value).forEach(inner, action) } }
}

/** After both have given a value, [f] of the latest values, on each new value of either. */
fun <A, B, R> combineLatest(a: Source<A>, b: Source<B>, f: (A, B) -> R): Source<R> = source { lt, action ->
    var lastA: Maybe<A> = Maybe.None
    var lastB: Maybe<B> = Maybe.None
    // Nothing is given until both have given a value; Maybe lets a null value count as given.
    fun emit() {
        val x = lastA as? Maybe.Just ?: return
        val y = lastB as? Maybe.Just ?: return
        action(f(x.value, y.value))
    }
    a.forEach(lt) { lastA = Maybe.Just(it); emit() }
    b.forEach(lt) { lastB = Maybe.Just(it); emit() }
}

@JvmName("combineLatestWith")
fun <A, B, R> Source<A>.combineLatest(other: Source<B>, f: (A, B) -> R): Source<R> = combineLatest(this, other, f)

infix fun <A, B> Source<A>.combineLatest(other: Source<B>): Source<Pair<A, B>> = combineLatest(this, other) { x, y -> x to y }

/**
 * At most one value per [intervalMs]: the latest value is delivered on [context] at the end of
 * the interval that began with the first one.
 */
fun <T> Source<T>.throttle(context: CoroutineContext, intervalMs: Long): Source<T> {
    val src = this
    return source { lt, action ->
        var pending: Maybe<T> = Maybe.None
        var timer: Job? = null
        src.forEach(lt) { value ->
            pending = Maybe.Just(value)
            // Only the first value of an interval starts the timer; later ones just replace the
            // pending value. With intervalMs 100 and values at 0, 30 and 80 ms, one action at 100
            // ms gives the value from 80.
            if (timer == null) {
                timer = launch(lt, context) {
                    kotlinx.coroutines.delay(intervalMs)
                    // Cleared before the action, so a value given during it starts a new interval.
                    timer = null
                    val p = pending
                    pending = Maybe.None
                    if (p is Maybe.Just) action(p.value)
                }
            }
        }
    }
}

/** A value once no other came for [delayMs]; on the UI dispatcher. */
fun <T> Source<T>.debounce(delayMs: Long): Source<T> {
    val src = this
    return source { lt, action ->
        var timer: Job? = null
        src.forEach(lt) { value ->
            timer?.cancel()
            // Each value cancels the previous timer; with delayMs 100 and values at 0 and 50 ms,
            // only the second is given, at 150 ms.
            timer = launch(lt, ui) {
                kotlinx.coroutines.delay(delayMs)
                action(value)
            }
        }
    }
}

/** Like [Source.debounce], keeping the current value until the delay passes. */
fun <T> Property<T>.debounce(delayMs: Long): Property<T> {
    val src = this
    val signal = SignalImpl<T>()
    var held: Maybe<T> = Maybe.None
    var upstream: LifetimeSource? = null
    var observers = 0
    return object : Property<T> {
        override val value: T
            get() {
                val h = held
                return if (h is Maybe.Just) h.value else src.value
            }
        override val changes: Source<T> = source { lt, action ->
            if (observers++ == 0) {
                // The first observer subscribes upstream once for all; value then returns the held
                // value until the delay passes.
                held = Maybe.Just(src.value)
                val up = LifetimeSource()
                upstream = up
                src.changes.debounce(delayMs).forEach(up) {
                    held = Maybe.Just(it)
                    signal.fire(it)
                }
            }
            signal.forEach(lt, action)
            lt.add {
                // The last observer to leave unsubscribes, and value follows the property directly
                // again.
                if (--observers == 0) {
                    upstream?.terminate()
                    held = Maybe.None
                }
            }
        }
    }
}

/** For each value: Loading, then the result of [body] (run on the UI dispatcher) or its failure. */
fun <T> Source<*>.load(body: suspend () -> T): Source<LoadingValue<T>> {
    val src = this
    return source { lt, action ->
        src.view(lt) { inner, _ ->
            action(LoadingValue.Loading)
            launch(inner, ui) {
                val result = try {
                    LoadingValue.Loaded(body())
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    LoadingValue.Failure(t)
                }
                action(result)
            }
        }
    }
}

/** The values of this source after [initial], held while [lifetime] lasts. */
fun <T> Source<T>.toProperty(lifetime: Lifetime, initial: T): Property<T> {
    val result = mutableProperty(initial)
    forEach(lifetime) { result.value = it }
    return result
}

fun <T, R> Source<T>.toProperty(lifetime: Lifetime, initial: R, f: (T) -> R): Property<R> = map(f).toProperty(lifetime, initial)

/** Holds the values of a source that gives its first value at once when observed. */
fun <T> Source<T>.toPropertyUnsafe(lifetime: Lifetime): Property<T> {
    var result: MutableProperty<T>? = null
    forEach(lifetime) { value ->
        val p = result
        if (p == null) result = mutableProperty(value) else p.value = value
    }
    // Throws IllegalStateException if the source gave nothing while subscribing.
    return checkNotNull(result) { "The source gave no value when observed" }
}

/** Gives [action] only the first value. */
fun <T> Source<T>.first(lifetime: Lifetime, action: (T) -> Unit) {
    val once = lifetime.nested()
    forEach(once) {
        if (!once.isTerminated) {
            // Terminated before action, so a value given again from inside action is not
            // delivered.
            once.terminate()
            action(it)
        }
    }
}

/** Calls [action] with the previous value (null at first) and the new one. */
fun <T> Source<T>.forEachWithPrevious(lifetime: Lifetime, action: (T?, T) -> Unit) {
    // A null previous means either the first call or a null value before it.
    var previous: T? = null
    forEach(lifetime) {
        val p = previous
        previous = it
        action(p, it)
    }
}

/** Calls [action] with [immediate] now, then with each value. */
fun <T> Source<T>.forEachAndImmediate(lifetime: Lifetime, immediate: T, action: (T) -> Unit) {
    if (lifetime.isTerminated) return
    action(immediate)
    forEach(lifetime, action)
}

/** Handles the values one by one in coroutines on [context]. */
fun <T> Source<T>.launchForEach(lifetime: Lifetime, context: CoroutineContext, action: suspend CoroutineScope.(T) -> Unit) {
    // Unlimited, so trySend never fails for lack of space; values are handled in order, one at a
    // time.
    val channel = kotlinx.coroutines.channels.Channel<T>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    forEach(lifetime) { channel.trySend(it) }
    launch(lifetime, context) {
        for (value in channel) action(value)
    }
    // Closing lets the loop end; values given after that are dropped.
    lifetime.add { channel.close() }
}

/** While the value is true, [action] runs with a lifetime that ends when it stops being true. */
fun Source<Boolean>.whenTrue(lifetime: Lifetime, action: (Lifetime) -> Unit) {
    var open: LifetimeSource? = null
    forEach(lifetime) {
        if (it) {
            // Only on a change from false to true; repeated trues do not call action again.
            if (open == null) open = lifetime.nested().also(action)
        } else {
            open?.terminate()
            open = null
        }
    }
}

/** Gives each value as it comes; observers that come late do not miss the last one given before them. */
fun <T> rendezvousSource(source: Source<T>, lifetime: Lifetime): Source<T> {
    val signal = SignalImpl<T>()
    var undelivered: Maybe<T> = Maybe.None
    // With no observer only the latest value is kept; earlier ones are overwritten.
    source.forEach(lifetime) {
        if (signal.isEmpty) undelivered = Maybe.Just(it) else signal.fire(it)
    }
    return source { lt, action ->
        signal.forEach(lt, action)
        // Given after subscribing, and only to the first observer to come.
        val u = undelivered
        undelivered = Maybe.None
        if (u is Maybe.Just) action(u.value)
    }
}

/** Waits for the first value that meets [condition] (a timeout after [timeoutMs]) and returns it. */
suspend fun <T> Property<T>.awaitValue(lifetime: Lifetime, timeoutMs: Long, condition: (T) -> Boolean): T {
    return kotlinx.coroutines.withTimeout(timeoutMs) { awaitFirst(lifetime) { if (condition(it)) Maybe.Just(it) else null } }
}

suspend fun <T> Property<T>.awaitValue(lifetime: Lifetime, value: T, timeoutMs: Long? = null): T {
    val wait: suspend () -> T = { awaitFirst(lifetime) { if (it == value) Maybe.Just(it) else null } }
    return if (timeoutMs != null) kotlinx.coroutines.withTimeout(timeoutMs) { wait() } else wait()
}

suspend fun Property<Boolean>.awaitTrue(lifetime: Lifetime) {
    awaitValue(lifetime, true)
}

suspend fun <T> Property<T>.awaitTrue(lifetime: Lifetime, timeoutMs: Long, condition: (T) -> Boolean): T =
    awaitValue(lifetime, timeoutMs, condition)

suspend fun <T : Any> Property<T?>.awaitNotNull(lifetime: Lifetime? = null): T =
    awaitFirst(lifetime) { if (it != null) Maybe.Just(it) else null }

/** A property that is always null. */
val NULL_PROPERTY: Property<Nothing?> = property(null)

fun <T> nullProperty(): Property<T?> = NULL_PROPERTY

fun MutableProperty<Boolean>.toggle() {
    value = !value
}

/** Sets the value to [f] of the current one. */
fun <T> MutableProperty<T>.mutate(f: (T) -> T) {
    value = f(value)
}

val <T> MutableProperty<T>.setter: (T) -> Unit get() = { value = it }

/** A mutable view of this property; a value set is passed to [set] instead of being held. */
fun <T> Property<T>.mapMutable(set: (T) -> Unit): MutableProperty<T> {
    val src = this
    return object : MutableProperty<T> {
        override var value: T
            get() = src.value
            set(v) = set(v)

        override val changes: Source<T> get() = src.changes

        /**
         * Passes the current value of this property to set again.
         */
        override fun forceNotify() = set(src.value)
    }
}

/**
 * A mutable property that holds [f] of this property's value: a value set is held until this
 * property changes, which brings [f] of its new value.
 */
@JvmName("mapMutableFollowing")
fun <T, R> Property<T>.mapMutable(f: (T) -> R): MutableProperty<R> {
    val src = this
    return object : MutableProperty<R> {
        /** The value set, with the value of [src] it was set at. */
        private var set: Pair<T, R>? = null
        private val setSignal = Signal.create<R>()

        override var value: R
            get() {
                val current = src.value
                val held = set
                // A set value lasts only while src holds the value it was set at. If src is 1 and
                // "x" is set, reads give "x"; once src becomes 2, reads give f(2).
                return if (held != null && held.first == current) held.second else f(current)
            }
            set(v) {
                set = src.value to v
                setSignal.fire(v)
            }

        override val changes: Source<R> = merge(src.changes.map { f(it) }, setSignal)

        override fun forceNotify() = setSignal.fire(value)
    }
}

/**
 * Like derived, with the previous value given to [body] (nothing on the first run).
 */
fun <T> Lifetimed.derivedWithPrevious(body: XTrackableLifetimed.(Maybe<T>) -> T): Property<T> {
    var previous: Maybe<T> = Maybe.None
    // previous is shared across runs and updated after each one.
    return derived { body(previous).also { previous = Maybe.Just(it) } }
}

/** The result of the deferred, once it completes; its failure goes to [onError]. */
fun <T> kotlinx.coroutines.Deferred<T>.toSource(onError: (Throwable) -> Unit): Source<T> {
    val deferred = this
    // Undispatched, so the await begins at once in the subscribing thread.
    return source { lt, action ->
        launch(lt, ui, start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
            val value = try {
                deferred.await()
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Only a cancellation of the deferred itself is reported; one caused by the
                // observer's lifetime ending is not.
                if (deferred.isCancelled) onError(e)
                throw e
            } catch (t: Throwable) {
                onError(t)
                return@launch
            }
            action(value)
        }
    }
}
