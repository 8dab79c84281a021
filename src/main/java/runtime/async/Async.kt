package runtime.async

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.nested

/** A boolean that is read and changed atomically. */
class AtomicBoolean(initial: Boolean) {
    private val atomic = java.util.concurrent.atomic.AtomicBoolean(initial)

    val value: Boolean get() = atomic.get()

    fun set(value: Boolean) = atomic.set(value)

    fun compareAndSet(expect: Boolean, update: Boolean): Boolean = atomic.compareAndSet(expect, update)
}

/**
 * Suspends until [block]'s continuation is resumed; cancelled when [lifetime] ends. The lifetime
 * given to subscriptions made in [block] ends when the call returns.
 */
suspend fun <T> suspendCancelableCoroutine(lifetime: Lifetime, block: (CancellableContinuation<T>) -> Unit): T {
    // A child of lifetime, so the cancel hook and block's subscriptions end with this call rather
    // than with lifetime.
    val nested = lifetime.nested()
    try {
        return suspendCancellableCoroutine { cont ->
            nested.add { cont.cancel() }
            block(cont)
        }
    } finally {
        // Runs on resume, failure and cancellation alike.
        nested.terminate()
    }
}
