package circlet.code.review

import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.GitMergedFile
import circlet.client.api.code.normalizeFilePath
import circlet.client.api.getVisiblePath
import circlet.code.api.ReviewChangeIdentifier
import circlet.code.api.ReviewChangeReadingState
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableMap

interface ReviewChangesReadingVM {

    val readingStates : MutableProperty<RefComparableMap<ReviewChangeIdentifier, ReviewChangeReadingState>>

    fun isRead(file: ReviewChangeIdentifier) : Property<Boolean>

    fun markAsAutoRead(file: ReviewChangeIdentifier)
    fun markAsManualRead(file: ReviewChangeIdentifier, isRead: Boolean)
}

/**
 * A null sourceId marks the change as deleted, so a file with no source blob is treated as
 * removed.
 */
fun GitMergedFile.toReviewChangeId(repositoryName: String): ReviewChangeIdentifier {
    return ReviewChangeIdentifier(
        repositoryName,
        name.normalizeFilePath(),
        sourceId,
        sourceId == null
    )
}

/**
 * The change is treated as deleted when it has no new blob; the path is normalized so it matches
 * ids built from merged files.
 */
fun GitCommitChangeInRepository.toReviewChangeId(): ReviewChangeIdentifier {
    val visiblePath = getVisiblePath(change).normalizeFilePath()
    return ReviewChangeIdentifier(
        repository,
        visiblePath,
        change.new?.blob,
        change.new?.blob == null
    )
}
