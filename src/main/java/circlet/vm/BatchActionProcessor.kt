/*
 * Collects events into a buffer and hands them to process in batches on the given coroutine
 * context. process(event) appends through addToBuffer and pings a recurrent coroutine action,
 * whose loop takes the whole buffer as one batch and then pauses so each round lasts at least
 * timeoutMs. The loader property is true while items wait, and with a vmCtx it also drives that
 * context's loader and failure handling.
 */
package circlet.vm

import circlet.platform.api.nowMs
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.delay
import runtime.reactive.VMCtx
import runtime.reactive.intervalLifetimes
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * Batching VM action processor.
 * */
class BatchActionProcessor<T>(
    override val lifetime: Lifetime,
    private val timeoutMs: Long,
    private val vmCtx: VMCtx? = null,
    private val coroutineContext: CoroutineContext = ui,

    private val addToBuffer: (MutableList<T>, T) -> Unit = { buffer, element -> buffer.add(element) },
    private val process: suspend (List<T>) -> Unit
) : Lifetimed {
    private val buffer: MutableList<T> = mutableListOf()
    // Terminated only in the loop's finally once lifetime is terminated, so the action can still
    // run a last round after lifetime ends.
    private val unboundLifetime = LifetimeSource()
    private val loader = mutableProperty(false)

    private val recurrentAction = CoroutineRecurrentAction(unboundLifetime, coroutineContext) {
        try {
            while (buffer.isNotEmpty()) {
                updateLoader()
                // Snapshot then clear, so events added while process runs land in the next batch.
                val items = buffer.toList().also {
                    buffer.clear()
                }

                val timeStart = nowMs
                try {
                    process(items)
                }
                catch (e: CancellationException) {
                    throw e
                }
                catch (e: Throwable) {
                    // Without a vmCtx the failure is rethrown, which ends this round.
                    vmCtx?.handleFailure(e) ?: throw e
                }

                updateLoader()

                val timeEnd = nowMs
                // Pads the round to timeoutMs: with timeoutMs 500, a 120 ms batch gives a 380 ms
                // delay, while a 700 ms batch gives -200 and no delay. A negative timeoutMs counts
                // as 0.
                val deltaDelay = max(timeoutMs, 0) - (timeEnd - timeStart)
                if (deltaDelay > 0)
                    delay(deltaDelay.toInt())
            }
        } finally {
            updateLoader()
            if (lifetime.isTerminated) unboundLifetime.terminate()
        }
    }

    init {
        // When lifetime ends, one more ping lets the loop flush what is still buffered before
        // unboundLifetime is terminated.
        lifetime.add { recurrentAction.ping() }

        vmCtx?.let { vmCtx ->
            loader.intervalLifetimes(true, lifetime).forEach(lifetime) {
                vmCtx.showLoader(it)
            }
        }
    }

    private fun updateLoader() {
        loader.value = buffer.isNotEmpty()
    }

    // Drops items not yet taken by the loop; a batch already handed to process is unaffected.
    fun clear() {
        buffer.clear()
    }

    fun process(event: T) {
        addToBuffer(buffer, event)
        updateLoader()
        recurrentAction.ping()
    }
}
