package runtime.async

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import libraries.klogging.KLoggers

private val log = KLoggers.logger("runtime.async.Backoff")

/** Decides whether a failure is retried; it gets the failure and the number of the attempt that failed. */
fun interface ExceptionHandler {
    fun shouldRetry(throwable: Throwable, attempt: Int): Boolean
}

private val retryAll = ExceptionHandler { _, _ -> true }

/**
 * Runs [body] until it succeeds, waiting between attempts (from [initialDelayMs], doubling up to
 * [maxDelayMs]). A failure that [exceptionHandler] does not retry, and any cancellation, is rethrown.
 */
suspend fun <T> backoff(
    exceptionHandler: ExceptionHandler = retryAll,
    initialDelayMs: Long = 1000,
    maxDelayMs: Long = 30000,
    body: suspend () -> T
): T {
    var wait = initialDelayMs
    var attempt = 1
    while (true) {
        try {
            return body()
        } catch (e: CancellationException) {
            // Caught before Throwable so that cancelling the caller stops the loop instead of
            // counting as a failed attempt.
            throw e
        } catch (t: Throwable) {
            // attempt counts from 1. There is no limit on attempts except what the handler
            // decides.
            if (!exceptionHandler.shouldRetry(t, attempt)) throw t
            log.warn(t) { "Attempt $attempt failed, retrying in $wait ms" }
        }
        delay(wait)
        // With the defaults the waits are 1000, 2000, 4000, 8000 and 16000 ms, then 30000 ms from
        // then on.
        wait = minOf(wait * 2, maxDelayMs)
        attempt++
    }
}
