/*
 * Adapts a request factory into a scope-taking suspend function that reports progress into a
 * mutable property.
 */
package circlet.services.upload

import kotlinx.coroutines.CoroutineScope
import runtime.reactive.MutableProperty
import runtime.reactive.setter

@PublishedApi
internal class UploadUtilsRepeatUntilSuccessOrCancellationDeferredClosure<T>(
    private val createRequest: suspend (uploadProgress: (progress: Double) -> Unit) -> T,
    private val uploadProgress: MutableProperty<Double>
) : suspend (CoroutineScope) -> T {
    /**
     * The scope argument is ignored, and progress values go to uploadProgress through its setter.
     */
    override suspend fun invoke(scope: CoroutineScope): T = createRequest(uploadProgress.setter)
}
