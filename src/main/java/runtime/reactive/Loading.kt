package runtime.reactive

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.UnionLifetime
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import runtime.ui

/**
 * A property of a value that is loaded; [lastLoaded] keeps the last outcome while it reloads.
 */
interface LoadingProperty<out T> : Property<LoadingValue<T>> {
    val lastLoaded: Property<LoadingValue<T>>
}

/** A loading property whose loaded values live in lifetimes of their own. */
interface LifetimedLoadingProperty<out T> : LoadingProperty<T>

/**
 * Follows [source], except that once loaded (or failed) it does not go back to Loading.
 */
private class LastLoadedProperty<T>(private val source: Property<LoadingValue<T>>) : Property<LoadingValue<T>> {
    /**
     * Starts from the source's current value, so this stays Loading until the source first leaves
     * Loading.
     */
    private var last: LoadingValue<T> = source.value

    override val value: LoadingValue<T>
        get() {
            val v = source.value
            // Reading also updates the kept outcome, so reads and observers share it.
            if (v !is LoadingValue.Loading) last = v
            return last
        }

    override val changes: Source<LoadingValue<T>> = object : Source<LoadingValue<T>> {
        override fun forEach(lifetime: Lifetime, action: (LoadingValue<T>) -> Unit) {
            source.changes.forEach(lifetime) {
                // Loading changes are not passed on at all; observers see only Loaded and Failure.
                if (it !is LoadingValue.Loading) {
                    last = it
                    action(it)
                }
            }
        }
    }
}

/** A loading property over [source]. */
internal open class LoadingPropertyImpl<T>(private val source: Property<LoadingValue<T>>) : LoadingProperty<T> {
    override val value: LoadingValue<T> get() = source.value

    override val changes: Source<LoadingValue<T>> get() = source.changes

    /**
     * Lazy, so every reader gets the same instance and the same kept outcome.
     */
    override val lastLoaded: Property<LoadingValue<T>> by lazy { LastLoadedProperty(this) }
}

/** A value together with the lifetime it lives in. */
class UnionLifetimedValue<out T>(val value: T, val lifetime: UnionLifetime)

private class LifetimedLoadingPropertyImpl<T>(
    private val source: Property<LoadingValue<UnionLifetimedValue<T>>>
) : LifetimedLoadingProperty<T> {
    override val lastLoaded: Property<LoadingValue<T>> by lazy { LastLoadedProperty(this) }

    override val value: LoadingValue<T> get() = unwrap(source.value)

    override val changes: Source<LoadingValue<T>> = object : Source<LoadingValue<T>> {
        override fun forEach(lifetime: Lifetime, action: (LoadingValue<T>) -> Unit) {
            source.changes.forEach(lifetime) { action(unwrap(it)) }
        }
    }

    /**
     * Drops the value's lifetime; a new wrapper is made on each read and each change.
     */
    private fun unwrap(v: LoadingValue<UnionLifetimedValue<T>>): LoadingValue<T> = when (v) {
        is LoadingValue.Loaded -> LoadingValue.Loaded(v.value.value)
        is LoadingValue.Failure -> LoadingValue.Failure(v.error)
        LoadingValue.Loading -> LoadingValue.Loading
    }
}

fun <T> lifetimedLoadingProperty(source: Property<LoadingValue<UnionLifetimedValue<T>>>): LifetimedLoadingProperty<T> =
    LifetimedLoadingPropertyImpl(source)

fun <T> loadedValue(value: T): LoadingValue<T> = LoadingValue.Loaded(value)

/** The receiver of suspending loaders: live reads are not available there. */
interface ForbidLive

internal object ForbidLiveImpl : ForbidLive

/** Thrown out of a tracked loading computation to end it with [result] (Loading or Failure). */
class ThrowableLoadingResult(val result: LoadingValue<*>) : RuntimeException() {
    /**
     * Returns itself without recording a stack trace: this is thrown to end a computation, not to
     * report an error.
     */
    override fun fillInStackTrace(): Throwable = this
}

/**
 * A tracked computation that can wait for loading properties and end in a suspending load.
 */
interface XTrackableLifetimedLoading : XTrackableLifetimed {
    /** The loaded value; while [property] is loading or failed, the computation ends with that state. */
    fun <T> getLiveLoaded(property: Property<LoadingValue<T>>): T

    @Suppress("INAPPLICABLE_JVM_NAME")
    val <T> Property<LoadingValue<T>>.liveLoaded: T
        @JvmName("liveLoaded") get() = getLiveLoaded(this)

    /** Ends the computation with a load: its result becomes the computed value once it completes. */
    fun <T> load(start: CoroutineStart = CoroutineStart.DEFAULT, body: suspend ForbidLive.() -> T): T
}

interface XTrackableUnionLifetimedLoading : XTrackableLifetimedLoading {
    override val lifetime: UnionLifetime
}

/** Records the load that a tracked loading computation asked for. */
abstract class XTrackableLoadingImpl {
    class LoadFunction(val coroutineStart: CoroutineStart, val function: suspend (ForbidLive) -> Any?)

    var load: LoadFunction? = null
        protected set
}

class XTrackableLifetimedLoadingImpl(private val parent: XTrackableLifetimed) : XTrackableLoadingImpl(), XTrackableUnionLifetimedLoading {
    override val lifetime: UnionLifetime = UnionLifetime(parent.lifetime)

    override fun <T> getLive(property: Property<T>): T = parent.getLive(property)

    /**
     * Loading or Failure is thrown, so code after this call runs only once the property is loaded.
     */
    override fun <T> getLiveLoaded(property: Property<LoadingValue<T>>): T = when (val v = getLive(property)) {
        is LoadingValue.Loaded -> v.value
        else -> throw ThrowableLoadingResult(v)
    }

    override fun <T> load(start: CoroutineStart, body: suspend ForbidLive.() -> T): T {
        // Records the load and always throws, so this never returns and any code after it in the
        // computation does not run.
        load = LoadFunction(start) { body(it) }
        throw ThrowableLoadingResult(LoadingValue.Loading)
    }
}

/** The receiver of [load] bodies: the loading's lifetime, without live reads. */
class LoadingScope(override val lifetime: Lifetime) : ForbidLive, Lifetimed

private fun <T> MutableProperty<LoadingValue<T>>.loadIn(
    lifetime: Lifetime,
    context: CoroutineContext,
    start: CoroutineStart,
    body: suspend () -> T
) {
    launch(lifetime, context, start = start) {
        value = try {
            LoadingValue.Loaded(body())
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown, so an ended lifetime leaves the value as it was rather
            // than turning it into a Failure.
            throw e
        } catch (t: Throwable) {
            LoadingValue.Failure(t)
        }
    }
}

/** Loads a value in a coroutine of this lifetime: Loading until [body] completes. */
fun <T : R, R> Lifetimed.load(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    body: suspend LoadingScope.() -> T
): LifetimedLoadingProperty<R> {
    val result = mutableProperty<LoadingValue<UnionLifetimedValue<R>>>(LoadingValue.Loading)
    // One load only, so the value's lifetime is tied to the whole receiver lifetime.
    val valueLifetime = UnionLifetime(lifetime)
    result.loadIn(lifetime, ui, start) { UnionLifetimedValue(body(LoadingScope(lifetime)), valueLifetime) }
    return lifetimedLoadingProperty(result)
}

/**
 * Loads a value for each value of [source] on [context] (the UI dispatcher if null); a new source
 * value cancels the load of the previous one.
 */
fun <K, T> Lifetimed.load(
    source: Property<K>,
    context: CoroutineContext? = null,
    body: suspend Lifetimed.(K) -> T
): LifetimedLoadingProperty<T> {
    val result = mutableProperty<LoadingValue<UnionLifetimedValue<T>>>(LoadingValue.Loading)
    // keyLifetime bounds both the load coroutine and the loaded value's lifetime; Loading is set
    // first so the previous key's result is not shown meanwhile.
    source.view(lifetime) { keyLifetime, key ->
        result.value = LoadingValue.Loading
        val valueLifetime = UnionLifetime(keyLifetime)
        result.loadIn(keyLifetime, context ?: ui, CoroutineStart.DEFAULT) { UnionLifetimedValue(body(keyLifetime, key), valueLifetime) }
    }
    return lifetimedLoadingProperty(result)
}

/** Like the load over one source, for each pair of values of [s1] and [s2]. */
fun <A, B, T> Lifetimed.load(s1: Property<A>, s2: Property<B>, body: suspend Lifetimed.(A, B) -> T): LifetimedLoadingProperty<T> =
    load(derived { s1.live to s2.live }) { (a, b) -> body(this, a, b) }
