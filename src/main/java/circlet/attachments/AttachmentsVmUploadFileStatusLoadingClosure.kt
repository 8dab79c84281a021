package circlet.attachments

import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

// Cancels the job of the given coroutine context.
internal class AttachmentsVmUploadFileStatusLoadingClosure(private val receiver: CoroutineContext) : () -> Unit {

    /**
     * Cancelling the context cancels its job, which stops the upload while the loading status is
     * shown.
     */
    override fun invoke() {
        receiver.cancel()
    }
}
