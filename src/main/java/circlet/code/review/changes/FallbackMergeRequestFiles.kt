/*
 * Fetches a review's merge request files through the code-review compat API and wraps them as an
 * initialized channel of discussion events. The server's initial payload supplies the modified
 * files and discussions, and its update channel is passed on unchanged.
 */
package circlet.code.review.changes

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.code.api.DiscussionEvent
import circlet.code.api.DiscussionEventWithDiscussion
import circlet.code.api.MergeRequestFilesWithAnchors
import circlet.code.api.compat.impl.codeReviewCompat
import circlet.platform.api.InitializedChannel
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.LifetimeSource
import runtime.batch.BatchInfo

suspend fun KCircletClient.fallbackMergeRequestFiles(
    lifetime: LifetimeSource,
    batchInfo: BatchInfo,
    project: ProjectIdentifier,
    reviewId: ReviewIdentifier,
    onlyChangesForMyReview: Boolean
):
        InitializedChannel<DiscussionEvent, MergeRequestFilesWithAnchors> {
    val compat = api.codeReviewCompat()
    val result = compat.getMergeRequestFiles(
        lifetime,
        batchInfo,
        project,
        reviewId
    )
    // The third value of the initial snapshot is always an empty list here; only files and
    // discussions come from the response.
    return InitializedChannel(
        result.channel, MergeRequestFilesWithAnchors(
            result.initial.payload.modifiedFiles,
            result.initial.discussions,
            emptyList()
        )
    )
}
