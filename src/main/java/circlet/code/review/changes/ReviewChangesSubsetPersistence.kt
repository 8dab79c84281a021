/*
 * Saves one review's view settings as strings keyed by its review id, each in its own substorage.
 * Those settings are the selected commit ids, the only-mine filter and the merge-preview flag.
 */
package circlet.code.review.changes

import runtime.persistence.Persistence

class ReviewChangesSubsetPersistence(
    basePersistence: Persistence,
    private val reviewId: String
) {
    private val mergePreviewPersistence = basePersistence.substorage("MergePreview")
    private val commitIdsPersistence = basePersistence.substorage("SelectedCommits")
    private val onlyChangesForMyReviewPersistence = basePersistence.substorage("OnlyForMyReview")

    suspend fun loadCommitIds(): Set<String> {
        val ids = commitIdsPersistence.get(reviewId)
        // A missing or empty stored value gives an empty set. Otherwise a stored "a:b:a" loads as
        // {a, b}.
        return if (ids.isNullOrEmpty()) emptySet() else ids.split(':').toSet()
    }

    suspend fun saveCommitIds(commitIds: Set<String>) {
        // An empty set is stored as "", which loadCommitIds reads back as an empty set.
        commitIdsPersistence.put(reviewId, commitIds.joinToString(":"))
    }

    suspend fun loadShowOnlyChangesOwnedByMe(): Boolean? {
        val onlyMine = onlyChangesForMyReviewPersistence.get(reviewId)
        // Only exactly "true" or "false" parse. A missing or other value gives null, so callers
        // can tell an unset value from false.
        return onlyMine?.toBooleanStrictOrNull()
    }

    suspend fun saveShowOnlyChangesOwnedByMe(value: Boolean) {
        onlyChangesForMyReviewPersistence.put(reviewId, value.toString())
    }

    suspend fun loadMergePreview(): Boolean? {
        val mergePreview = mergePreviewPersistence.get(reviewId)
        return mergePreview?.toBooleanStrictOrNull()
    }

    suspend fun saveMergePreview(value: Boolean) {
        mergePreviewPersistence.put(reviewId, value.toString())
    }
}
