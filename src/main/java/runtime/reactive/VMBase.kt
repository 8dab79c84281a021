package runtime.reactive

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.ui

/** Shows that something is loading for as long as the given lifetime lasts. */
interface LoadingHandler {
    fun showLoader(lifetime: Lifetime)
}

/** Reports failures of the work of a view model. */
interface FailuresHandler {
    fun handleFailure(error: Throwable)
}

/** What a view model is created with: its lifetime and where it reports loading and failures. */
interface VMCtx : Lifetimed, LoadingHandler, FailuresHandler

interface IVMBase : VMCtx

/**
 * Base of view models: lives in [lifetime] and passes loading and failures to the given handlers.
 */
open class VMBase(
    final override val lifetime: Lifetime,
    private val failures: FailuresHandler,
    private val loading: LoadingHandler
) : IVMBase {
    /**
     * The context serves as both the failure handler and the loading handler.
     */
    constructor(ctx: VMCtx) : this(ctx.lifetime, ctx, ctx)

    constructor(lifetime: Lifetime, parent: IVMBase) : this(lifetime, parent, parent)

    override fun handleFailure(error: Throwable) = failures.handleFailure(error)

    override fun showLoader(lifetime: Lifetime) = loading.showLoader(lifetime)

    /** Loads with [block], showing [loadingHandler]'s loader meanwhile (none if null) and reporting a failure. */
    fun <T> load(loadingHandler: LoadingHandler? = this, block: suspend LoadingScope.() -> T): LifetimedLoadingProperty<T> =
        (this as Lifetimed).load(body = block).reported(loadingHandler)

    /** Loads with [block] for each value of [source], showing the loader meanwhile and reporting failures. */
    fun <K, T> load(source: Property<K>, block: suspend Lifetimed.(K) -> T): LifetimedLoadingProperty<T> =
        (this as Lifetimed).load(source, body = block).reported(this)

    /**
     * Shows this view model's own loader.
     */
    fun <T> derivedLoading(handler: XTrackableLifetimedLoading.() -> T): LifetimedLoadingProperty<T> =
        derivedLoading(this, handler)

    /** A tracked loading computation; [loadingHandler]'s loader is shown while it is loading (none if null). */
    fun <T> derivedLoading(loadingHandler: LoadingHandler?, handler: XTrackableLifetimedLoading.() -> T): LifetimedLoadingProperty<T> =
        (this as Lifetimed).derivedLoading(handler).also { p -> loadingHandler?.let { p.withLoader(lifetime, it) } }

    /** Runs [block] on the UI dispatcher in this view model's lifetime; a failure is reported. */
    fun launch(start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit): Job =
        launch(lifetime, ui, start = start) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                // Other failures are reported and not rethrown, so they do not propagate out of
                // the job.
                handleFailure(t)
            }
        }

    private fun <T> LifetimedLoadingProperty<T>.reported(loadingHandler: LoadingHandler?): LifetimedLoadingProperty<T> {
        // A null handler means no loader; failures are still reported to this view model.
        loadingHandler?.let { withLoader(lifetime, it) }
        return handleFailures(lifetime, this@VMBase)
    }
}

/** A context in [lifetime] that reports to [parent]. */
class VMCtxImpl(override val lifetime: Lifetime, private val parent: VMCtx) : VMCtx {
    override fun handleFailure(error: Throwable) = parent.handleFailure(error)

    override fun showLoader(lifetime: Lifetime) = parent.showLoader(lifetime)
}

val VMBase.loadingHandler: LoadingHandler get() = this

val VMBase.failuresHandler: FailuresHandler get() = this

/** Shows [handler]'s loader while the value is loading. */
fun <R, T : Source<LoadingValue<R>>> T.withLoader(lifetime: Lifetime, handler: LoadingHandler): T {
    // Consecutive Loading values share one loader lifetime, which ends at the first value that is
    // not Loading.
    intervalsOf(lifetime, { it is LoadingValue.Loading }) { handler.showLoader(it) }
    return this
}

/** Passes each failure to [handler]. */
fun <R, T : Source<LoadingValue<R>>> T.handleFailures(lifetime: Lifetime, handler: FailuresHandler): T {
    // Only Failure values are reported; each one observed is reported once.
    forEach(lifetime) { if (it is LoadingValue.Failure) handler.handleFailure(it.error) }
    return this
}

private fun <V> Source<V>.intervalsOf(lifetime: Lifetime, inInterval: (V) -> Boolean, action: (Lifetime) -> Unit) {
    val intervals = SequentialLifetimes(lifetime)
    var open: libraries.coroutines.extra.LifetimeSource? = null
    forEach(lifetime) {
        if (inInterval(it)) {
            // A new interval opens only on entering; leaving ends it, so later entries get fresh
            // lifetimes.
            if (open == null) open = intervals.next().also(action)
        } else {
            open?.terminate()
            open = null
        }
    }
}
