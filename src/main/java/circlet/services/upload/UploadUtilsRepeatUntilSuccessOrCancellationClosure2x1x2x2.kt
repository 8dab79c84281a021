/*
 * Wraps a Deferred as a no-argument callback that cancels it.
 */
package circlet.services.upload

import kotlinx.coroutines.Deferred

class UploadUtilsRepeatUntilSuccessOrCancellationClosure2x1x2x2(
    private val receiver: Deferred<*>
) : () -> Unit {
    override fun invoke() {
        receiver.cancel()
    }
}
