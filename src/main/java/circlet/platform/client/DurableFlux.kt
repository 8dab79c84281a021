package circlet.platform.client

import circlet.platform.api.InitializedChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.reactive.Source
import runtime.ui

/**
 * An item of a subscription: its initial value, then each update.
 */
sealed class FluxSourceItem<out T, out I> {
    /**
     * Init carries no T and Update no I, so through Nothing each fits any FluxSourceItem.
     */
    data class Init<out I>(val value: I) : FluxSourceItem<Nothing, I>()
    data class Update<out T>(val value: T) : FluxSourceItem<T, Nothing>()
}

/**
 * Only for T equal to I, where both kinds carry the same type.
 */
val <T> FluxSourceItem<T, T>.value: T
    get() = when (this) {
        is FluxSourceItem.Init -> value
        is FluxSourceItem.Update -> value
    }

fun <T> FluxSourceItem<T, T>.value(): T = value

private val log: KLogger = KLoggers.logger("DurableFlux")

private const val RESUBSCRIBE_DELAY_MS = 1000L
/**
 * Delays double from 1 s: 1, 2, 4, 8, 16 s, then they stay at 30 s.
 */
private const val MAX_RESUBSCRIBE_DELAY_MS = 30_000L

/**
 * Keeps a subscription alive while [lifetime] lasts: [subscribe] opens it (bound to a lifetime of its own) and each
 * item goes to [handler]; when it ends or fails it is opened again, after a delay that grows while it keeps failing.
 * Both run on the UI thread, where the view models they feed are set.
 */
fun <T> durableFlux(
    lifetime: Lifetime,
    client: KCircletClient,
    subscribe: suspend (LifetimeSource) -> ReceiveChannel<T>,
    handler: suspend (T) -> Unit,
) {
    launch(lifetime, ui) {
        var pause = RESUBSCRIBE_DELAY_MS
        while (!lifetime.isTerminated) {
            // Each attempt gets its own nested lifetime, ended in finally, so its work stops
            // before the next attempt.
            val lt = lifetime.nested()
            try {
                val channel = subscribe(lt)
                // Reset once subscribe succeeds, so the delay grows only while subscribing keeps
                // failing.
                pause = RESUBSCRIBE_DELAY_MS
                for (item in channel) handler(item)
            } catch (e: CancellationException) {
                // Rethrown so that ending the lifetime stops the loop instead of being logged as a
                // failure.
                throw e
            } catch (e: Exception) {
                log.warn("Subscription of ${client.server} failed: ${e.message}")
            } finally {
                lt.terminate()
            }
            // The wait also follows a normal end of the channel.
            delay(pause)
            pause = (pause * 2).coerceAtMost(MAX_RESUBSCRIBE_DELAY_MS)
        }
    }
}

/**
 * [durableFlux] of a subscription with an initial value: each time it is opened, its initial value comes first
 * as [FluxSourceItem.Init]. A failure of a subscription is also given to [onError], if any.
 */
fun <T, I> Lifetime.durableInitializedFlux(
    client: KCircletClient,
    subscribe: suspend (LifetimeSource) -> InitializedChannel<T, I>,
    onError: (suspend (Throwable) -> Unit)?,
    handler: suspend (FluxSourceItem<T, I>) -> Unit,
) {
    val lifetime = this
    durableFlux<FluxSourceItem<T, I>>(lifetime, client, { lt ->
        val initialized = try {
            subscribe(lt)
        } catch (e: Exception) {
            // onError gets only real failures, never cancellation.
            if (e !is CancellationException) onError?.invoke(e)
            // Rethrown so durableFlux logs it and subscribes again.
            throw e
        }
        // handler gets the initial value directly, before any update is read.
        handler(FluxSourceItem.Init(initialized.initial))
        initialized.channel.let { updates ->
            Channel<FluxSourceItem<T, I>>(Channel.UNLIMITED).also { out ->
                launch(lt, Dispatchers.IO) {
                    try {
                        // Copies the updates on IO within the attempt's lifetime. out closes when
                        // they end or fail, which ends the attempt.
                        for (update in updates) out.send(FluxSourceItem.Update(update))
                    } finally {
                        out.close()
                    }
                }
            }
        }
    }, handler)
}

/**
 * The items of a durable subscription with an initial value, as a source: each subscriber of the source keeps a
 * subscription of its own for its lifetime.
 */
fun <T, I> KCircletClient.durableInitializedFluxSource(subscribe: suspend (LifetimeSource) -> InitializedChannel<T, I>): Source<FluxSourceItem<T, I>> {
    val client = this
    return object : Source<FluxSourceItem<T, I>> {
        override fun forEach(lifetime: Lifetime, action: (FluxSourceItem<T, I>) -> Unit) {
            // Each forEach starts a durable subscription of its own, with no onError.
            lifetime.durableInitializedFlux(client, subscribe, null) { action(it) }
        }
    }
}
