/*
 * Awaits an initial upload result and, if it fails with anything but cancellation, retries in a
 * loop. Each pass reports the error and hands a failed-state closure to cancelOrProceed. It then
 * starts a new request with its own progress property, publishes a loading state and awaits that
 * request.
 */
package circlet.services.upload

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.setter

@PublishedApi
internal class UploadUtilsRepeatUntilSuccessOrCancellationClosure2<Status, Loading : Status, Failed : Status, T>(
    private val deferred: Deferred<T>,
    private val onError: (Throwable) -> Unit,
    private val scope: CoroutineScope,
    private val createLoadingState: (cancellation: () -> Unit, uploadProgress: Property<Double>) -> Loading,
    private val createFailedState: (cancellation: () -> Unit, retryCancellation: () -> Unit, error: Throwable) -> Failed,
    private val createRequest: suspend (uploadProgress: (Double) -> Unit) -> T
) : suspend ((Status) -> Unit) -> T {
    override suspend fun invoke(updateStatus: (Status) -> Unit): T {
        try {
            return deferred.await()
        } catch (ex: CancellationException) {
            // Cancellation is rethrown, not retried, so cancelling the awaiting coroutine ends the
            // upload.
            throw ex
        } catch (error: Throwable) {
            var currentError = error
            // Retries until a request succeeds; cancellation is passed through
            while (true) {
                try {
                    onError(currentError)
                    // A CancellationException thrown here leaves the loop through the rethrow
                    // below.
                    cancelOrProceed(
                        UploadUtilsRepeatUntilSuccessOrCancellationClosure2x1x2x1(updateStatus, createFailedState, currentError)
                    )
                    val retryUploadProgress = mutableProperty(0.0)
                    // As a SupervisorJob child of the scope's job, a failing retry doesn't cancel
                    // the scope, and complete() lets the job finish once the retry ends.
                    val retryJob = SupervisorJob(scope.coroutineContext.job)
                    val retryUploadRequest = scope.async(retryJob) {
                        createRequest(retryUploadProgress.setter)
                    }
                    retryJob.complete()
                    // The loading state gets a closure over the retry request plus the progress
                    // property that request writes.
                    updateStatus(
                        createLoadingState(
                            UploadUtilsRepeatUntilSuccessOrCancellationClosure2x1x2x2(retryUploadRequest),
                            retryUploadProgress
                        )
                    )
                    return retryUploadRequest.await()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    currentError = e
                }
            }
        }
    }
}
