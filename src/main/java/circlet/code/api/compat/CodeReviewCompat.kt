package circlet.code.api.compat

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.code.api.DiscussionEvent
import circlet.code.api.DiscussionEventWithDiscussion
import circlet.code.api.MergeRequestFiles
import circlet.code.api.RevisionsInReview
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import libraries.coroutines.extra.LifetimeSource
import runtime.batch.BatchInfo

/**
 * The old calls of the code review service, for servers that do not have their newer forms yet.
 */
@Deprecated("Use CodeReviewService")
interface CodeReviewCompat : Api {
    /** The files of a merge request with their discussions; the channel tells of later discussion changes. */
    suspend fun getMergeRequestFiles(
        lifetime: LifetimeSource,
        batchInfo: BatchInfo,
        project: ProjectIdentifier,
        reviewId: ReviewIdentifier,
    ): InitializedChannel<DiscussionEvent, DiscussionEventWithDiscussion>

    /**
     * Despite its name, this replies with the old MergeRequestFiles form, which includes the
     * modified files.
     */
    suspend fun getMergeRequestStatus(project: ProjectIdentifier, reviewId: ReviewIdentifier): MergeRequestFiles

    /**
     * Its reply holds only the commits per repository and is read by parse_CodeReviewDetailedInfo.
     */
    suspend fun getReviewDetails(project: ProjectIdentifier, reviewId: ReviewIdentifier): CodeReviewDetailedInfo
}

/** What the old review details call tells: the commits of the review, per repository. */
@Deprecated("Use CodeReviewService.getReviewCommits")
data class CodeReviewDetailedInfo(val commits: List<RevisionsInReview>)
