/*
 * Wraps a deferred as a no-argument action that cancels it when called.
 */
package circlet.services.upload

import kotlinx.coroutines.Deferred

@PublishedApi
internal class UploadUtilsRepeatUntilSuccessOrCancellationStatusLoadingClosure(private val receiver: Deferred<*>) : () -> Unit {
    override fun invoke() = receiver.cancel()
}
