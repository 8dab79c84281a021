/*
 * Writes the captured merge-preview flag to persistence; the coroutine scope argument is not used.
 */
package circlet.code.review.changes

import kotlinx.coroutines.CoroutineScope

internal class ReviewChangesVMImplShowMergePreviewPropertyClosure2x1x1(private val persistence: ReviewChangesSubsetPersistence, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        persistence.saveMergePreview(value)
    }
}
