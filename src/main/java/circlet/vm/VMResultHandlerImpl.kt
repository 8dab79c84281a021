package circlet.vm

import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.assertNotTerminated
import libraries.coroutines.extra.intersect
import libraries.klogging.KLogger
import libraries.klogging.isShutdownInProgress
import runtime.async.suspendCancelableCoroutine
import runtime.reactive.Property

internal class VMResultHandlerImpl<T>(
    status: Property<VMActionStatus<out T>>,
    private val ownLifetime: Lifetime,
    private val log: KLogger
) : VMResultHandler<T> {

    /**
     * The out-projected status is only read here, so treating it as invariant is sound.
     */
    @Suppress("UNCHECKED_CAST")
    private val status = status as Property<VMActionStatus<T>>

    /**
     * Immediately fires [action] with the current status if the own lifetime is already terminated.
     * Otherwise subscribes [action] to the status within the intersection of the own lifetime and [lifetime];
     * the subscription ends once a status other than [VMActionStatus.ActionInProgress] is received.
     * Exceptions other than interruption and cancellation are logged, not rethrown.
     */
    private fun onStatusFinalizationOrImmediately(lifetime: Lifetime, action: (VMActionStatus<out T>) -> Unit) {
        val exceptIfContains: List<KClass<*>> = emptyList()

        try {
            assertNotTerminated(lifetime)

            // A terminated own lifetime means the status can no longer change, so the current
            // value is delivered once instead of subscribing; if that value is still in progress,
            // the action sees it and nothing follows.
            if (ownLifetime.isTerminated) { // immediately fire - we are terminated already
                action(status.value)
            }
            else { // a callback is registered
                // The subscription ends when either the caller's lifetime or this handler's
                // lifetime ends, so a long-lived caller never keeps listening after the handler is
                // gone.
                val nestedLifetime = intersect(ownLifetime, lifetime)

                status.forEach(nestedLifetime, action = {
                    try {
                        action(it)
                    }
                    catch (th: Throwable) {
                        // Interruption and cancellation must propagate so the surrounding thread
                        // or coroutine can stop; every other failure of the callback is only
                        // logged.
                        if (th is InterruptedException || th is CancellationException) throw th
                        if (exceptIfContains.any { except -> except.isInstance(th) }) throw th

                        // During shutdown, callback failures are expected noise and logged as
                        // warnings rather than errors.
                        if (isShutdownInProgress()) {
                            log.warn(th)
                        }
                        else {
                            log.error(th)
                        }
                    }
                    finally {
                        // Runs even when the action threw, so a final status always ends the
                        // subscription and the action is never called again.
                        if (it !is VMActionStatus.ActionInProgress) {
                            nestedLifetime.terminate()
                        }
                    }
                })
            }
        }
        catch (th: Throwable) {
            if (th is InterruptedException || th is CancellationException) throw th
            if (exceptIfContains.any { except -> except.isInstance(th) }) throw th

            if (isShutdownInProgress()) {
                log.warn(th)
            }
            else {
                log.error(th)
            }
        }
    }

    /**
     * Invokes given [action] with the result only upon successful completion.
     */
    override fun onSuccess(lifetime: Lifetime, action: (T) -> Unit) =
        onStatusFinalizationOrImmediately(lifetime) {
            if (it is VMActionStatus.ActionSuccess<out T>) {
                action(it.result)
            }
        }

    /**
     * Invokes given [action] with the failure only upon unsuccessful completion.
     */
    override fun onFailure(lifetime: Lifetime, action: (Throwable) -> Unit) =
        onStatusFinalizationOrImmediately(lifetime) {
            if (it is VMActionStatus.ActionFailed) {
                action(it.failure)
            }
        }

    /**
     * Suspends until the corresponding result is available.
     * Returns normally if success, throws otherwise.
     */
    suspend fun await(lifetime: Lifetime): T {
        // Success and failure are separate subscriptions; this flag ensures the continuation is
        // resumed at most once, since resuming twice throws.
        var complete = false

        return suspendCancelableCoroutine(lifetime) { cont ->
            onSuccess(lifetime) {
                if (!complete) {
                    complete = true

                    cont.resumeWith(kotlin.Result.success(it))
                }
            }

            onFailure(lifetime) {
                if (!complete) {
                    complete = true

                    cont.resumeWith(kotlin.Result.failure(it))
                }
            }
        }
    }
}
