package runtime.reactive

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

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
    constructor(ctx: VMCtx) : this(ctx.lifetime, ctx, ctx)

    constructor(lifetime: Lifetime, parent: IVMBase) : this(lifetime, parent, parent)

    override fun handleFailure(error: Throwable) = failures.handleFailure(error)

    override fun showLoader(lifetime: Lifetime) = loading.showLoader(lifetime)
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
    intervalsOf(lifetime, { it is LoadingValue.Loading }) { handler.showLoader(it) }
    return this
}

/** Passes each failure to [handler]. */
fun <R, T : Source<LoadingValue<R>>> T.handleFailures(lifetime: Lifetime, handler: FailuresHandler): T {
    forEach(lifetime) { if (it is LoadingValue.Failure) handler.handleFailure(it.error) }
    return this
}

private fun <V> Source<V>.intervalsOf(lifetime: Lifetime, inInterval: (V) -> Boolean, action: (Lifetime) -> Unit) {
    val intervals = SequentialLifetimes(lifetime)
    var open: libraries.coroutines.extra.LifetimeSource? = null
    forEach(lifetime) {
        if (inInterval(it)) {
            if (open == null) open = intervals.next().also(action)
        } else {
            open?.terminate()
            open = null
        }
    }
}
