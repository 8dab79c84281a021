/*
 * Provides a view model base whose factory methods build actions of zero to three arguments that
 * share the VM's lifetime, client, coroutine context and log. They can optionally wire each
 * action's failures and loading state to the VM's handlers. Top-level helpers apply an optimistic
 * change before an action and undo it on any failure other than cancellation. Others delay
 * property changes so a not-ready state stays visible for a minimum time, and convert Deferred and
 * loading properties into plain or loading properties bound to a lifetime.
 */
package circlet.vm

import circlet.platform.api.ARecord
import circlet.platform.api.nowMs
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.workspaces.Workspace
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.async
import libraries.coroutines.extra.launch
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.Ui
import runtime.async.suspendCancelableCoroutine
import runtime.reactive.FailuresHandler
import runtime.reactive.LoadingHandler
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Source
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.awaitLoaded
import runtime.reactive.failuresHandler
import runtime.reactive.filter
import runtime.reactive.forEach
import runtime.reactive.handleFailures
import runtime.reactive.isLoaded
import runtime.reactive.loadingHandler
import runtime.reactive.loadingProperty
import runtime.reactive.mutableProperty
import runtime.reactive.toProperty
import runtime.reactive.toSource
import runtime.reactive.view
import runtime.reactive.withLoader
import runtime.ui

open class ClientVMBase(
    lifetime: Lifetime,
    val workspace: Workspace,
    failuresHandler: FailuresHandler, loadingHandler: LoadingHandler,
    logger: KLogger? = null,
    val context: CoroutineContext = ui
) : VMBase(lifetime, failuresHandler, loadingHandler) {
    /**
     * Uses vmCtx at once as the lifetime source, the failures handler and the loading handler.
     */
    constructor(vmCtx: VMCtx, workspace: Workspace, logger: KLogger? = null, context: CoroutineContext = ui) :
            this(vmCtx.lifetime, workspace, vmCtx, vmCtx, logger, context)

    /**
     * Falls back to a logger named after the runtime class, so subclasses log under their own
     * class.
     */
    private val log = logger ?: KLoggers.logger(this::class)

    protected inline val client: KCircletClient get() = workspace.client

    /**
     * Bundles what an action needs; each action built below gets a fresh bundle carrying its own
     * type and execution mode.
     */
    private fun parameters(type: VMActionType, execution: VMActionExecution) =
        VMActionParameters(
            lifetime = lifetime,
            client = client,
            context = context,
            log = log,
            actionType = type,
            execution = execution
        )

    /**
     * Defaults are the global action type, Latest execution and progress bound to this VM; action1
     * to action3 differ only in the arity of body.
     */
    protected fun <T> action0(
        type: VMActionType = VMActionType.GlobalAction,
        execution: VMActionExecution = VMActionExecution.Latest,
        bindProgress: Boolean = true,
        body: suspend () -> T
    ) : VMAction0<T> = maybeBindProgress(VMAction0Impl(body, parameters(type, execution)), bindProgress)

    protected fun <TArg0, T> action1(
        type: VMActionType = VMActionType.GlobalAction,
        execution: VMActionExecution = VMActionExecution.Latest,
        bindProgress: Boolean = true,
        body: suspend (TArg0) -> T
    ) : VMAction1<TArg0, T> = maybeBindProgress(VMAction1Impl(body, parameters(type, execution)), bindProgress)

    protected fun <TArg0, TArg1, T> action2(
        type: VMActionType = VMActionType.GlobalAction,
        execution: VMActionExecution = VMActionExecution.Latest,
        bindProgress: Boolean = true,
        body: suspend (TArg0, TArg1) -> T
    ) : VMAction2<TArg0, TArg1, T> = maybeBindProgress(VMAction2Impl(body, parameters(type, execution)), bindProgress)

    protected fun <TArg0, TArg1, TArg2, T> action3(
        type: VMActionType = VMActionType.GlobalAction,
        execution: VMActionExecution = VMActionExecution.Latest,
        bindProgress: Boolean = true,
        body: suspend (TArg0, TArg1, TArg2) -> T
    ) : VMAction3<TArg0, TArg1, TArg2, T> = maybeBindProgress(VMAction3Impl(body, parameters(type, execution)), bindProgress)

    /**
     * With bindProgress false, the caller must observe the action's failure and loading itself.
     */
    private fun <T : VMAction<*>> maybeBindProgress(action: T, bindProgress: Boolean) : T {
        if (!bindProgress) return action
        // Only non-null failures are forwarded; null values are ignored.
        action.failure.forEach(lifetime) { if (it != null) failuresHandler.handleFailure(it) }
        // Each time loading turns true, the VM's loadingHandler is asked to show a loader.
        lifetime.forEach(action.loading) { if (it) loadingHandler.showLoader(this.lifetime) }
        return action
    }
}

/**
 * Default minimum time, in ms, that extendReady keeps a not-ready state visible.
 */
private const val MINIMAL_LOADING_DURATION_MS = 400L

/**
 * Suspends until the handler reports success or failure within lifetime; a failure value resumes
 * the caller with a new Exception wrapping it.
 */
suspend fun <T> VMResultHandler<T>.await(lifetime: Lifetime): T {
    return suspendCancelableCoroutine(lifetime) { cont ->
        onSuccess(lifetime) { cont.resume(it) }
        onFailure(lifetime) { cont.resumeWithException(Exception(it)) }
    }
}

inline fun <T> withOptimisticUpdate(
    optimisticUpdate: () -> Unit, noinline revertOptimisticUpdate: () -> Unit = ClientVMBaseWithOptimisticUpdateClosure, action: () -> T
): T {
    // Applied before action runs, so the change is visible while the action is in flight.
    optimisticUpdate()
    try {
        return action()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        revertOptimisticUpdate()
        throw ex
    }
}

inline fun <T, V : ARecord> withOptimisticUpdate(
    clientArena: ClientArena, record: V, newRecord: (V) -> V, action: () -> T
): T {
    clientArena.applyOptimisticUpdate(newRecord(record))
    try {
        return action()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        // Reapplies the original record to undo the optimistic one.
        clientArena.applyOptimisticUpdate(record)
        throw ex
    }
}

inline fun <T, V> withOptimisticUpdate(
    optimisticProperty: MutableProperty<V>, optimisticValue: V, action: () -> T
): T {
    // Captured before the optimistic write so that a failure can restore it.
    val currentValue = optimisticProperty.value
    optimisticProperty.value = optimisticValue
    try {
        return action()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        optimisticProperty.value = currentValue
        throw ex
    }
}

/**
 * Holds back the switch away from false until false has been shown for at least
 * minimalLoadingDurationMs. With the default 400, false shown for 150 ms and then true gives a 250
 * ms delay, while false shown for 500 ms gives max(0, -100) = 0 and applies at once. Leaving true
 * is never delayed.
 */
fun Property<Boolean>.extendReady(lifetime: Lifetime, minimalLoadingDurationMs: Long = MINIMAL_LOADING_DURATION_MS): Property<Boolean> {
    return extendValue(lifetime) { prev, _, prevValueDuration ->
        if (!prev) max(0L, minimalLoadingDurationMs - prevValueDuration) else 0L
    }
}

/**
 * extend receives the value the result currently shows, the new source value and how long, in ms,
 * the shown value has been held, and returns a delay; zero or less applies the new value at once.
 */
fun <T> Property<T>.extendValue(
    lifetime: Lifetime, extend: (T, T, Long) -> Long
): Property<T> {
    // Starts with the source's current value, and its hold time counts from this call.
    val result = mutableProperty(value)
    var prevValueStartTime = nowMs
    changes.view(lifetime) { lt, value ->
        val extendTime = extend(result.value, value, nowMs - prevValueStartTime)
        if (extendTime > 0) {
            // view gives each value its own lifetime lt, and the check below skips the delayed
            // write if lt is terminated by then.
            launch(lt, Ui) {
                delay(extendTime)
                if (!lt.isTerminated) {
                    // Hold time restarts only when a value is actually shown.
                    prevValueStartTime = nowMs
                    result.value = value
                }
            }
        }
        else {
            prevValueStartTime = nowMs
            result.value = value
        }
    }
    return result
}

/**
 * Starts the block on Ui, scoped to this object's lifetime.
 */
fun <T> Lifetimed.async(
    name: String? = null, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> T
): Deferred<T> =
    async(lifetime, Ui, name, start, block)

/**
 * Starts as Loading and moves to Loaded with the result, or to Failure with the error, once the
 * Deferred completes.
 */
fun <T> Deferred<T>.toLoadingProperty(lifetime: Lifetime): LoadingProperty<T> {
    val prop = mutableProperty<LoadingValue<T>>(LoadingValue.Loading)
    toSource { prop.value = LoadingValue.Failure(it) }.forEach(lifetime) { prop.value = LoadingValue.Loaded(it) }
    return prop.loadingProperty(lifetime)
}

fun <T> Deferred<T>.toLoadingProperty(lifetime: Lifetime, vmCtx: VMCtx): LoadingProperty<T> {
    // Same conversion, which also shows vmCtx's loader and routes failures to it.
    return toLoadingProperty(lifetime).withLoader(vmCtx).handleFailures(vmCtx)
}

/**
 * Both helpers bind to vmCtx's own lifetime rather than one supplied by the caller.
 */
fun <R, T: Source<LoadingValue<R>>> T.withLoader(vmCtx: VMCtx): T = withLoader(vmCtx.lifetime, vmCtx)

fun <R, T: Source<LoadingValue<R>>> T.handleFailures(vmCtx: VMCtx): T = handleFailures(vmCtx.lifetime, vmCtx)

/**
 * Converts [LoadingProperty] to [Property]. If source [LoadingProperty] have [LoadingValue.Failure] or [LoadingValue.Loading]
 * suspending call will wait for first [LoadingValue.Loaded] value or [timeoutMs] timeout or parent [lifetime] termination.
 */
suspend fun <T> LoadingProperty<T>.toLoadedProperty(
    lifetime: Lifetime, timeoutMs: Long? = null,
    condition: (T) -> Boolean = { true }
): Property<T> {
    val source = this
    // The awaited value seeds the property. Later updates come only from Loaded values that pass
    // condition, so Loading or Failure states after that leave the last loaded value in place.
    return source.awaitLoaded(lifetime, timeoutMs, condition)
        .let { initialValue ->
            source
                .filter { it.isLoaded && condition((it as LoadingValue.Loaded<T>).value) }
                .toProperty(lifetime, initialValue) { (it as LoadingValue.Loaded<T>).value }
        }
}
