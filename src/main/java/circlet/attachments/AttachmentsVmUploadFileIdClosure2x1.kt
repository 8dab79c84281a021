package circlet.attachments

import runtime.reactive.MutableProperty

// Puts the upload status into the failed state, offering cancel and retry actions.
internal class AttachmentsVmUploadFileIdClosure2x1<File, LoadingStatus : Any>(
    private val status: MutableProperty<LoadingStatus>,
    private val vm: AttachmentsVm<File, *, LoadingStatus, *, out LoadingStatus, *>,
    private val file: File,
    private val currentError: Throwable
) : (() -> Unit, () -> Unit) -> Unit {
    /**
     * Both callbacks are handed to the failed state, so cancel and retry are chosen by whoever
     * observes the status.
     */
    override fun invoke(cancel: () -> Unit, proceed: () -> Unit) {
        status.value = vm.createFailedState(file, cancel, proceed, currentError)
    }
}
