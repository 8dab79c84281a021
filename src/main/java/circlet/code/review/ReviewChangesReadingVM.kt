/*
 * Declares the read-tracking view-model contract, a suspending factory that loads its first data
 * from the server, and converters from two git change types to ReviewChangeIdentifier. create must
 * run in a coroutine because it fetches the review's reading states before it builds the
 * implementation. The collapsing factories use these converters too, so both views key a change by
 * the same normalized path.
 */
package circlet.code.review

import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.GitMergedFile
import circlet.client.api.ProjectKey
import circlet.client.api.code.normalizeFilePath
import circlet.client.api.getVisiblePath
import circlet.code.api.CodeReviewService
import circlet.code.api.ReviewChangeIdentifier
import circlet.code.api.ReviewChangeReadingState
import circlet.code.api.impl.codeReviewService
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property
import runtime.reactive.RefComparableMap

interface ReviewChangesReadingVM {
    val readingStates: Property<RefComparableMap<ReviewChangeIdentifier, ReviewChangeReadingState>>
    fun isRead(file: ReviewChangeIdentifier): Property<Boolean>
    fun markAsAutoRead(file: ReviewChangeIdentifier)
    fun markAsManualRead(file: ReviewChangeIdentifier, isRead: Boolean)

    companion object {
        suspend fun create(
                lifetime: Lifetime,
                client: KCircletClient,
                apiFlags: ApiVersionsVm,
                projectKey: ProjectKey,
                reviewId: String
        ): ReviewChangesReadingVMImpl {
            val service: CodeReviewService = client.api.codeReviewService()
            // toSet drops states that compare equal before they seed the implementation.
            val states = service.getReviewChangeReadingStates(reviewId).toSet()
            return ReviewChangesReadingVMImpl(
                    lifetime,
                    client,
                    apiFlags,
                    projectKey,
                    reviewId,
                    states
            )
        }
    }
}

/**
 * The fourth argument is true exactly when sourceId is null, so it follows from the third rather
 * than being set on its own.
 */
fun GitMergedFile.toReviewChangeId(repositoryName: String): ReviewChangeIdentifier {
    return ReviewChangeIdentifier(
        repositoryName,
        normalizeFilePath(name),
        sourceId,
        sourceId == null
    )
}

/**
 * The path comes from getVisiblePath and the third argument from the new blob; the last flag is
 * true when the change has no new blob.
 */
fun GitCommitChangeInRepository.toReviewChangeId(): ReviewChangeIdentifier {
    val visiblePath = normalizeFilePath(getVisiblePath(change))
    return ReviewChangeIdentifier(
        repository,
        visiblePath,
        change.new?.blob,
        change.new?.blob == null
    )
}
