/*
 * Turns a cancel and retry callback pair into a failed state carrying the captured error, then
 * publishes it through updateStatus.
 */
package circlet.services.upload

class UploadUtilsRepeatUntilSuccessOrCancellationClosure2x1x2x1<Status, Failed : Status>(
    private val updateStatus: (Status) -> Unit,
    private val createFailedState: (cancel: () -> Unit, retry: () -> Unit, Throwable) -> Failed,
    private val error: Throwable
) : (() -> Unit, () -> Unit) -> Unit {

    override fun invoke(cancel: () -> Unit, retry: () -> Unit) {
        updateStatus(createFailedState(cancel, retry, error))
    }
}
