/*
 * Awaits a Deferred with cancellation and failure handled separately, retries an action until it
 * stops throwing, starts a request under a supervisor job and returns its loading state together
 * with a suspend function that takes a status updater, and suspends until a handler picks cancel
 * or proceed.
 */
package circlet.services.upload

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * Cancellation is caught before the general Throwable clause, so it reaches mapCancellation rather
 * than mapFailure.
 */
suspend inline fun <T> Deferred<T>.awaitCatching(
    mapCancellation: (CancellationException) -> T,
    mapFailure: (Throwable) -> T
): T = try {
    await()
}
catch (e: CancellationException) {
    mapCancellation(e)
}
catch (t: Throwable) {
    mapFailure(t)
}

/**
 * Rethrows cancellation unchanged and maps only other failures.
 */
suspend inline fun <T> Deferred<T>.awaitHandlingFailure(mapFailure: (Throwable) -> T): T =
    awaitCatching({ e -> throw e }, mapFailure)

suspend inline fun <T> Deferred<T>.awaitHandlingCancellation(mapCancellation: (CancellationException) -> T): T =
    awaitCatching(mapCancellation, { e -> throw e })

inline fun <T> repeatUntilSuccess(
    firstError: Throwable,
    handleCancellation: (Throwable) -> T,
    action: (Throwable) -> T
): T {
    var error = firstError
    // Retries immediately and without limit: each failure becomes the argument of the next call,
    // starting with firstError.
    while (true) {
        try {
            return action(error)
        }
        catch (e: CancellationException) {
            return handleCancellation(e)
        }
        catch (t: Throwable) {
            error = t
        }
    }
}

inline fun <Status, Loading : Status, Failed : Status, T> CoroutineScope.repeatUntilSuccessOrCancellation(
    noinline createLoadingState: (cancelUpload: () -> Unit, progress: Property<Double>) -> Loading,
    noinline createFailedState: (cancelUpload: () -> Unit, retry: () -> Unit, error: Throwable) -> Failed,
    noinline onError: (error: Throwable) -> Unit = {},
    noinline createRequest: suspend (onProgress: (Double) -> Unit) -> T
): Pair<Loading, suspend (updateStatus: (Status) -> Unit) -> T> {

    val progress = mutableProperty(0.0)
    // The request runs under a supervisor job, so its failure doesn't cancel this scope
    val supervisorJob = SupervisorJob(coroutineContext.job)
    val deferred = async(
        supervisorJob,
        block = UploadUtilsRepeatUntilSuccessOrCancellationDeferredClosure(createRequest, progress)
    )
    // Completing the supervisor lets it finish once the request finishes, instead of staying
    // active and holding up the parent scope's completion.
    supervisorJob.complete()

    val loadingState = createLoadingState(UploadUtilsRepeatUntilSuccessOrCancellationStatusLoadingClosure(deferred), progress)
    val result = UploadUtilsRepeatUntilSuccessOrCancellationClosure2(
        deferred, onError, this, createLoadingState, createFailedState, createRequest
    )

    return loadingState to result
}

/**
 * Suspends until the handler calls proceed, which resumes, or cancel, which cancels the
 * continuation so this call throws CancellationException.
 */
suspend fun cancelOrProceed(handler: (cancel: () -> Unit, proceed: () -> Unit) -> Unit) {
    suspendCancellableCoroutine<Unit> { cancellableContinuation ->
        handler(cancellableContinuation::cancel, { cancellableContinuation.resume(Unit) })
    }
}
