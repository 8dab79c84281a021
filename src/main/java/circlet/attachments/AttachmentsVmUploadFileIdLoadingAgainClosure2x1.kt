package circlet.attachments

import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

// Cancels the job of the given coroutine context.
internal class AttachmentsVmUploadFileIdLoadingAgainClosure2x1(private val receiver: CoroutineContext) : () -> Unit {
    /**
     * Cancelling the context cancels its job, so the upload coroutine stops before a retry begins.
     */
    override fun invoke() {
        receiver.cancel()
    }
}
