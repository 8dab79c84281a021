/*
 * Tests repeatUntilSuccessOrCancellation. The helper runs an upload body, wraps its progress in a
 * loading status and a failure in a failed status that carries a retry action. It returns a
 * loading status together with a function that waits for the final result. In each test the first
 * attempt fails and the second one succeeds. The status callback passed to result calls retry when
 * it sees a failure.
 */
package circlet.services.upload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.reactive.Property
import kotlin.test.assertEquals

class UploadUtilsTest {
    /**
     * Statuses the helper builds: Loading holds the progress property, and Failed holds the retry
     * action and the error.
     */
    private sealed class Upload {
        class Loading(val progress: Property<Double>) : Upload()
        class Failed(val retry: () -> Unit, val error: Throwable) : Upload()
    }

    @Test
    fun `a failed upload reports its error and, once retried, a new loading state and the result`() = runBlocking {
        // the requests run in a scope of their own, which ends with the test
        val scope = CoroutineScope(coroutineContext + Job())
        var attempts = 0
        val errors = mutableListOf<Throwable>()
        val statuses = mutableListOf<Upload>()

        val (loading, result) = scope.repeatUntilSuccessOrCancellation<Upload, Upload.Loading, Upload.Failed, String>(
            { _, progress -> Upload.Loading(progress) },
            { _, retry, error -> Upload.Failed(retry, error) },
            { errors.add(it) },
        ) { onProgress ->
            onProgress(0.5)
            // Attempt 1 throws "timeout" and attempt 2 returns file-7, so exactly one retry is
            // needed.
            if (++attempts == 1) error("timeout") else "file-7"
        }

        assertEquals("file-7", result { status -> statuses.add(status); (status as? Upload.Failed)?.retry?.invoke() })
        assertEquals(0.5, loading.progress.value)
        assertEquals(listOf("timeout"), errors.map { it.message })
        // Statuses seen, in order: the failure, then a new loading status that has no error.
        assertEquals(listOf("timeout", null), statuses.map { (it as? Upload.Failed)?.error?.message })
        // The retried attempt reports its own progress of 0.5 on the new loading status.
        assertEquals(0.5, (statuses[1] as Upload.Loading).progress.value)
        scope.cancel()
    }

    @Test
    fun `the scope of an upload completes once the upload and its retry are done`() = runBlocking {
        var attempts = 0
        withTimeout(5_000) {
            // coroutineScope returns only after all of its children end, so a run the retry leaves
            // behind would reach the five-second timeout.
            coroutineScope {
                val (_, result) = repeatUntilSuccessOrCancellation<Upload, Upload.Loading, Upload.Failed, String>(
                    { _, progress -> Upload.Loading(progress) },
                    { _, retry, error -> Upload.Failed(retry, error) },
                ) { if (++attempts == 1) error("timeout") else "file-7" }

                assertEquals("file-7", result { status -> (status as? Upload.Failed)?.retry?.invoke() })
            }
        }
    }
}
