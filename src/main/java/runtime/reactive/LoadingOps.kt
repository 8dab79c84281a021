package runtime.reactive

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import runtime.ui

val LoadingValue<*>.isLoaded: Boolean
    /**
     * The getter is renamed because its default JVM name, isLoaded, would clash with the
     * isLoaded() function below.
     */
    @JvmName("isLoadedValue") get() = this is LoadingValue.Loaded

fun LoadingValue<*>.isLoaded(): Boolean = this is LoadingValue.Loaded

fun LoadingValue<*>.isLoading(): Boolean = this is LoadingValue.Loading

/** Whether the value is there and loaded. */
fun isReady(value: LoadingValue<*>?): Boolean = value is LoadingValue.Loaded

/** The loaded value; null while loading, and also on failure. */
fun <T> LoadingValue<T>.getOrNull(): T? = (this as? LoadingValue.Loaded<T>)?.value

/** The loaded value, or null while loading or failed; for callers that accept not knowing which. */
fun <T> LoadingValue<T>.unsafeGetOrNull(): T? = getOrNull()

val <T> LoadingValue<T>.unsafeOrNull: T? get() = getOrNull()

/**
 * Renamed because the default getter name, getOrNull, would clash with the getOrNull() extension.
 */
val <T> LoadingValue<T>.orNull: T? @JvmName("orNullValue") get() = getOrNull()

/** The loaded value with [body] applied, or null when not loaded. */
inline fun <T, R> LoadingValue<T>.ifLoaded(body: (T) -> R): R? =
    if (this is LoadingValue.Loaded) body(value) else null

fun <T> loadingProperty(source: Property<LoadingValue<T>>): LoadingProperty<T> = LoadingPropertyImpl(source)

fun <T> loadingProperty(value: LoadingValue<T>): LoadingProperty<T> = LoadingPropertyImpl(property(value))

/**
 * Renamed because on the JVM this extension has the same signature as loadingProperty(source)
 * above.
 */
@JvmName("asLoadingProperty")
fun <T> Property<LoadingValue<T>>.loadingProperty(): LoadingProperty<T> = LoadingPropertyImpl(this)

/** A loading property over this one, for [lifetime]. */
@Suppress("UNUSED_PARAMETER")
fun <T> Property<LoadingValue<T>>.loadingProperty(lifetime: Lifetime): LoadingProperty<T> = LoadingPropertyImpl(this)

@Suppress("UNUSED_PARAMETER")
fun <T> loadingProperty(lifetimed: Lifetimed, source: Property<LoadingValue<T>>): LoadingProperty<T> = LoadingPropertyImpl(source)

fun <T> loadedProperty(value: T): LoadingProperty<T> = loadingProperty(LoadingValue.Loaded(value))

/** The last loaded value, or [default] before the first load completes. */
fun <T> Lifetimed.lastLoadedValueOrDefault(source: Property<LoadingValue<T>>, default: T): Property<T> {
    val result = mutableProperty(default)
    // Loading and Failure leave the result unchanged, so it keeps the last loaded value.
    source.forEach(lifetime) { if (it is LoadingValue.Loaded) result.value = it.value }
    return result
}

fun <T> Lifetimed.lastLoadedValueOrNull(source: Property<LoadingValue<T>>): Property<T?> =
    lastLoadedValueOrDefault(source, null)

/** The last loaded value, or [default] before the first load completes; follows the value while read. */
fun <T> Property<LoadingValue<T>>.lastLoadedValueOrDefault(default: T): Property<T> {
    val source = this
    // Shared by all readers and observers of the returned property: a read can update it too.
    var last = default
    fun see(v: LoadingValue<T>): T {
        if (v is LoadingValue.Loaded) last = v.value
        return last
    }
    return object : Property<T> {
        override val value: T get() = see(source.value)

        override val changes: Source<T> = object : Source<T> {
            override fun forEach(lifetime: Lifetime, action: (T) -> Unit) {
                // Only loaded values are passed on; Loading and Failure bring no change.
                source.changes.forEach(lifetime) { if (it is LoadingValue.Loaded) action(see(it)) }
            }
        }
    }
}

/** The loaded values only. */
fun <T> Source<LoadingValue<T>>.lastLoadedValue(): Source<T> {
    val source = this
    return object : Source<T> {
        override fun forEach(lifetime: Lifetime, action: (T) -> Unit) {
            source.forEach(lifetime) { if (it is LoadingValue.Loaded) action(it.value) }
        }
    }
}

/**
 * Waits until the property is loaded (and its value meets [condition]) and returns the value;
 * a failure is thrown. Ends with a cancellation when [lifetime] ends, or with a timeout after [timeoutMs].
 */
suspend fun <T> Property<LoadingValue<T>>.awaitLoaded(
    lifetime: Lifetime? = null,
    timeoutMs: Long? = null,
    condition: (T) -> Boolean = { true }
): T {
    val source = this
    // A loaded value is wrapped in Maybe.Just so that a loaded null still ends the wait; null from
    // the picker means keep waiting, and a Failure is thrown out of the wait.
    val wait: suspend () -> T = {
        awaitFirst(lifetime) { v ->
            when (v) {
                is LoadingValue.Loaded -> if (condition(v.value)) Maybe.Just(v.value) else null
                is LoadingValue.Failure -> throw v.error
                LoadingValue.Loading -> null
            }
        }
    }
    // withTimeout ends the wait with a TimeoutCancellationException when time runs out.
    return if (timeoutMs != null) withTimeout(timeoutMs) { wait() } else wait()
}

/**
 * Waits for the first value for which [pick] gives a result; an exception from [pick] ends the wait with it.
 */
internal suspend fun <V, R> Source<V>.awaitFirst(lifetime: Lifetime?, pick: (V) -> Maybe.Just<R>?): R {
    val source = this
    // Nested, so the subscription ends with the caller's lifetime; without one it ends only when
    // the wait does.
    val waiting: LifetimeSource = lifetime?.nested() ?: LifetimeSource()
    try {
        // If waiting ends before a value is picked, because the given lifetime ended, the
        // suspended caller is cancelled.
        return suspendCancellableCoroutine { cont ->
            waiting.add { if (cont.isActive) cont.cancel() }
            source.forEach(waiting) { v ->
                if (!cont.isActive) return@forEach
                val picked = try {
                    pick(v)
                } catch (t: Throwable) {
                    cont.resumeWithException(t)
                    // Ends the subscription; the cancel hook then finds the continuation no longer
                    // active and does nothing.
                    waiting.terminate()
                    return@forEach
                }
                if (picked != null) {
                    cont.resume(picked.value)
                    waiting.terminate()
                }
            }
        }
    } finally {
        // Also runs when the caller is cancelled or times out, so the subscription never outlives
        // the wait.
        waiting.terminate()
    }
}

/**
 * For each loaded value of [source], the result of [transform] run in a coroutine on the UI
 * dispatcher (a new value cancels the previous run); Loading meanwhile, and the failure of
 * [source] or of [transform] as a failure.
 */
internal fun <A, R> Lifetimed.loadOver(source: Property<LoadingValue<A>>, transform: suspend (Lifetimed, A) -> R): LoadingProperty<R> {
    val result = mutableProperty<LoadingValue<R>>(LoadingValue.Loading)
    // Each source value gets its own lifetime; the run of transform and its result are bounded by
    // it.
    source.view(lifetime) { valueLifetime, value ->
        when (value) {
            is LoadingValue.Loaded -> {
                // Loading first, so the previous result is not shown while transform runs.
                result.value = LoadingValue.Loading
                launch(valueLifetime, ui) {
                    result.value = try {
                        LoadingValue.Loaded(transform(valueLifetime, value.value))
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown, not turned into a Failure.
                        throw e
                    } catch (t: Throwable) {
                        LoadingValue.Failure(t)
                    }
                }
            }
            is LoadingValue.Failure -> result.value = LoadingValue.Failure(value.error)
            LoadingValue.Loading -> result.value = LoadingValue.Loading
        }
    }
    return loadingProperty(result)
}

fun <A, R> Lifetimed.mapLoading(source: Property<LoadingValue<A>>, transform: suspend Lifetimed.(A) -> R): LoadingProperty<R> =
    loadOver(source, transform)

/**
 * Any source not loaded throws out of the derived computation, which then holds that Loading or
 * Failure; the casts rely on the order of the list.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> Lifetimed.mapLoading(
    s1: Property<LoadingValue<A>>, s2: Property<LoadingValue<B>>, transform: suspend (Lifetimed, A, B) -> R
): LoadingProperty<R> = loadOver(derivedLoading { listOf(getLiveLoaded(s1), getLiveLoaded(s2)) }) { lt, v ->
    transform(lt, v[0] as A, v[1] as B)
}

@Suppress("UNCHECKED_CAST")
fun <A, B, C, R> Lifetimed.mapLoading(
    s1: Property<LoadingValue<A>>, s2: Property<LoadingValue<B>>, s3: Property<LoadingValue<C>>,
    transform: suspend Lifetimed.(A, B, C) -> R
): LoadingProperty<R> = loadOver(derivedLoading { listOf(getLiveLoaded(s1), getLiveLoaded(s2), getLiveLoaded(s3)) }) { lt, v ->
    transform(lt, v[0] as A, v[1] as B, v[2] as C)
}

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, R> Lifetimed.mapLoading(
    s1: Property<LoadingValue<A>>, s2: Property<LoadingValue<B>>, s3: Property<LoadingValue<C>>, s4: Property<LoadingValue<D>>,
    transform: suspend Lifetimed.(A, B, C, D) -> R
): LoadingProperty<R> = loadOver(derivedLoading {
    listOf(getLiveLoaded(s1), getLiveLoaded(s2), getLiveLoaded(s3), getLiveLoaded(s4))
}) { lt, v -> transform(lt, v[0] as A, v[1] as B, v[2] as C, v[3] as D) }

/** The loaded value mapped by [transform], computed when read or observed. */
fun <A, R> Property<LoadingValue<A>>.mapLoading(transform: (A) -> R): LoadingProperty<R> =
    loadingProperty(map { v -> v.mapLoaded(transform) })

/** The loaded values of both mapped by [transform]; Loading or failed while either is. */
fun <A, B, R> Property<LoadingValue<A>>.mapLoading(other: Property<LoadingValue<B>>, transform: (A, B) -> R): LoadingProperty<R> {
    val first = this
    fun combine(): LoadingValue<R> = first.value.let { a ->
        other.value.let { b ->
            when {
                // A failure of this property is reported before one of other; Loading only when
                // neither has failed.
                a is LoadingValue.Failure -> LoadingValue.Failure(a.error)
                b is LoadingValue.Failure -> LoadingValue.Failure(b.error)
                a is LoadingValue.Loaded && b is LoadingValue.Loaded -> LoadingValue.Loaded(transform(a.value, b.value))
                else -> LoadingValue.Loading
            }
        }
    }
    return loadingProperty(object : Property<LoadingValue<R>> {
        override val value: LoadingValue<R> get() = combine()
        // Every change of either recomputes from both current values, so the same combined value
        // may be given twice.
        override val changes: Source<LoadingValue<R>> = merge(first.changes, other.changes).map { combine() }
    })
}

private inline fun <A, R> LoadingValue<A>.mapLoaded(transform: (A) -> R): LoadingValue<R> = when (this) {
    is LoadingValue.Loaded -> LoadingValue.Loaded(transform(value))
    is LoadingValue.Failure -> LoadingValue.Failure(error)
    LoadingValue.Loading -> LoadingValue.Loading
}

/** Follows the property that [transform] gives for the loaded value. */
fun <A, R> Lifetimed.flatMapLoading(
    source: Property<LoadingValue<A>>, transform: Lifetimed.(A) -> Property<R>
): LoadingProperty<R> = loadingProperty(derivedLoading { getLive(transform(this, getLiveLoaded(source))) })

/** Follows the property that [source] holds. */
fun <T> Lifetimed.flatten(source: Property<Property<T>>): Property<T> = derived { source.live.live }

/** The inner value: loaded only when both are loaded. */
fun <T> LoadingValue<LoadingValue<T>>.flatten(): LoadingValue<T> = when (this) {
    is LoadingValue.Loaded -> value
    is LoadingValue.Failure -> LoadingValue.Failure(error)
    LoadingValue.Loading -> LoadingValue.Loading
}

/** Follows the loaded property. */
fun <T> Property<LoadingValue<Property<T>>>.flatten(lifetime: Lifetime): LoadingProperty<T> {
    val source = this
    return loadingProperty(derived(lifetime) {
        when (val v = source.live) {
            is LoadingValue.Loaded -> LoadingValue.Loaded(v.value.live)
            is LoadingValue.Failure -> LoadingValue.Failure(v.error)
            LoadingValue.Loading -> LoadingValue.Loading
        }
    })
}

/** Follows the loading property that was loaded. */
fun <T> Property<LoadingValue<Property<LoadingValue<T>>>>.flattenLoading(lifetime: Lifetime): LoadingProperty<T> {
    val source = this
    return loadingProperty(derived(lifetime) {
        when (val v = source.live) {
            is LoadingValue.Loaded -> v.value.live
            is LoadingValue.Failure -> LoadingValue.Failure(v.error)
            LoadingValue.Loading -> LoadingValue.Loading
        }
    })
}

/** Loaded (with no value) once all are loaded; the first failure, else Loading. */
fun Iterable<Property<LoadingValue<*>>>.combineLoading(): Property<LoadingValue<Unit>> {
    // Copied once: sources added to the iterable later are not followed. With no sources the value
    // is always Loaded.
    val sources = toList()
    fun combine(): LoadingValue<Unit> {
        val values = sources.map { it.value }
        // The first failure in the order of the sources wins, even while others are still loading.
        values.firstOrNull { it is LoadingValue.Failure }?.let { return LoadingValue.Failure((it as LoadingValue.Failure).error) }
        return if (values.all { it is LoadingValue.Loaded }) LoadingValue.Loaded(Unit) else LoadingValue.Loading
    }
    return object : Property<LoadingValue<Unit>> {
        override val value: LoadingValue<Unit> get() = combine()

        override val changes: Source<LoadingValue<Unit>> = object : Source<LoadingValue<Unit>> {
            override fun forEach(lifetime: Lifetime, action: (LoadingValue<Unit>) -> Unit) {
                // Kept per observer; only combined values that differ from the last one are passed
                // on.
                var last = combine()
                for (s in sources) s.changes.forEach(lifetime) {
                    val next = combine()
                    if (next != last) {
                        last = next
                        action(next)
                    }
                }
            }
        }
    }
}

@JvmName("combineLoadingOf")
fun combineLoading(sources: Iterable<Property<LoadingValue<*>>>): Property<LoadingValue<Unit>> = sources.combineLoading()

/**
 * A loading property that can load again through [repeat].
 */
interface RepeatableLoadingProperty<out T> : LoadingProperty<T> {
    fun repeat()
}

private class RepeatableLoadingPropertyImpl<T>(
    private val target: MutableProperty<LoadingValue<T>>,
    lifetime: Lifetime,
    private val ctx: VMCtx?,
    private val body: suspend () -> T
) : LoadingPropertyImpl<T>(target), RepeatableLoadingProperty<T> {
    private val loads = SequentialLifetimes(lifetime)

    init {
        // Starts the first load at construction; loads is declared above, so it is set before this
        // runs.
        repeat()
    }

    override fun repeat() {
        val lt = loads.next()
        ctx?.showLoader(lt)
        launch(lt, ui) {
            // The value is not set back to Loading on repeat: the previous outcome stays until the
            // new load ends.
            target.value = try {
                LoadingValue.Loaded(body())
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                // The context hears of the failure before the value changes.
                ctx?.handleFailure(t)
                LoadingValue.Failure(t)
            }
            // Ends the load's lifetime after it completes, which ends the loader shown for it; a
            // cancelled load never gets here.
            lt.terminate()
        }
    }
}

/** Marks the loaded value stale: a property that can load again ([RepeatableLoadingProperty]) loads again. */
fun LoadingProperty<*>.invalidate() {
    (this as? RepeatableLoadingProperty<*>)?.repeat()
}

/** Loads with [body] now and again on each [RepeatableLoadingProperty.repeat]; a new load cancels the running one. */
fun <T> Lifetimed.repeatableLoadingProperty(body: suspend () -> T): RepeatableLoadingProperty<T> =
    RepeatableLoadingPropertyImpl(mutableProperty(LoadingValue.Loading), lifetime, null, body)

/** Like the other, showing [vmCtx]'s loader while loading and passing failures to it. */
fun <T> repeatableLoadingProperty(vmCtx: VMCtx, body: suspend () -> T): RepeatableLoadingProperty<T> =
    RepeatableLoadingPropertyImpl(mutableProperty(LoadingValue.Loading), vmCtx.lifetime, vmCtx, body)
