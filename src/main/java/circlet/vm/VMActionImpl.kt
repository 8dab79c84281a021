/*
 * Runs a suspend body as a tracked action and publishes its state through reactive properties.
 * actionAsync picks a parent lifetime and applies the execution policy against
 * currentActionLifetime. It then launches the body in a nested lifetime. The outcome goes both to
 * the shared actualStatus and to a per-call property wrapped in the returned handler. status adds
 * display timing on top of actualStatus, and failure and loading are derived from status.
 */
package circlet.vm

import circlet.platform.client.KCircletClient
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import libraries.klogging.KLogger
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.mutableProperty
import runtime.reactive.property

internal open class VMActionImpl<T>(
    private val parameters: VMActionParameters
) : VMAction<T>, Lifetimed {
    private val actualStatus: MutableProperty<VMActionStatus<T>> = mutableProperty<VMActionStatus<T>>(VMActionStatus.ActionIdle)

    // Delays showing the in-progress state by 100 ms and keeps it visible for at least 400 ms.
    override val status: Property<VMActionStatus<T>> =
        actualStatus.extendValue(lifetime) { prevValue, nextValue, prevValueDuration ->
            val delay = when {
                // Leaving in-progress takes priority, so the spinner's minimum visible time is
                // enforced before any other rule.
                prevValue is VMActionStatus.ActionInProgress -> {
                    // Example: if in-progress was shown for 150 ms, the next value waits 250 ms;
                    // after 500 ms it waits 0.
                    val visibleDuration = maxOf(400L - prevValueDuration, 0L)
                    visibleDuration
                }
                // Runs finishing within 100 ms may thus never show in-progress.
                nextValue is VMActionStatus.ActionInProgress -> 100L
                else -> 0L
            }
            delay
        }

    override val failure: Property<Throwable?> = derived<Throwable?> {
        val upstream = getLive(status)
        (upstream as? VMActionStatus.ActionFailed)?.failure
    }

    final override val loading: Property<Boolean> = derived {
        getLive(status) is VMActionStatus.ActionInProgress
    }

    /**
     * Lifetime of the most recent run; Latest terminates it and Current checks whether it is still
     * alive.
     */
    private var currentActionLifetime: LifetimeSource? = null

    final override val lifetime: Lifetime get() = parameters.lifetime

    private val client: KCircletClient get() = parameters.client

    private val context: CoroutineContext get() = parameters.context

    private val log: KLogger get() = parameters.log

    protected fun actionAsync(body: suspend () -> T): VMResultHandler<T> {
        val actionLifetime = when (parameters.actionType) {
            // GlobalAction runs are tied to the client's lifetime instead of parameters.lifetime.
            VMActionType.GlobalAction -> client.lifetime.nested()
            VMActionType.ScreenAction -> parameters.lifetime.nested()
        }

        when (parameters.execution) {
            VMActionExecution.Latest -> {
                // Terminating the old run cancels its coroutine, whose catch block resets the
                // statuses to ActionIdle.
                currentActionLifetime?.terminate()
                currentActionLifetime = null
            }
            VMActionExecution.Current -> {
                val cur = currentActionLifetime
                // While a run is alive, this call starts nothing. Its handler is bound to
                // Lifetime.Dead with a property fixed at ActionIdle.
                if (cur != null && !cur.isTerminated) {
                    val emptyProperty = property<VMActionStatus<T>>(VMActionStatus.ActionIdle)
                    return VMResultHandlerImpl(emptyProperty, Lifetime.Dead, log)
                }
            }
        }

        // Stored before launching, so a call made while this run is alive sees it.
        currentActionLifetime = actionLifetime
        // Starts as in-progress, so the handler reports a running action even before the coroutine
        // is scheduled, for example with a lazy CoroutineStart.
        val resultProperty = mutableProperty<VMActionStatus<T>>(VMActionStatus.ActionInProgress)
        val resultHandler = VMResultHandlerImpl(resultProperty, actionLifetime, log)

        actionLifetime.launch(context, null, parameters.coroutineStart) {
            try {
                actualStatus.value = VMActionStatus.ActionInProgress
                val result = body()
                val actionSuccess = VMActionStatus.ActionSuccess(result)
                actualStatus.value = actionSuccess
                resultProperty.value = actionSuccess
            } catch (ex: CancellationException) {
                actualStatus.value = VMActionStatus.ActionIdle
                resultProperty.value = VMActionStatus.ActionIdle
                throw ex
            } catch (e: Throwable) {
                // Any other throwable is logged and stored as ActionFailed instead of propagating.
                log.error(e)
                val actionFailure = VMActionStatus.ActionFailed(e)
                actualStatus.value = actionFailure
                resultProperty.value = actionFailure
            } finally {
                // Ends the run's lifetime on every outcome, so under Current the next call sees
                // isTerminated and may start.
                if (!actionLifetime.isTerminated) {
                    actionLifetime.terminate()
                }
            }
        }
        return resultHandler
    }
}
