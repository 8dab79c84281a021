/*
 * Rebuilds merge request data from the deprecated code review compat calls.
 * fallbackGetMergeRequestStatus copies the old status response into a MergeRequestStatus.
 * fallbackGetReviewCommits returns only the commits from the old review details.
 */
package circlet.code.review

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.code.api.MergeRequestFiles
import circlet.code.api.MergeRequestStatus
import circlet.code.api.RevisionsInReview
import circlet.code.api.compat.CodeReviewDetailedInfo
import circlet.code.api.compat.impl.codeReviewCompat
import circlet.platform.client.KCircletClient

suspend fun KCircletClient.fallbackGetMergeRequestStatus(
    projectId: ProjectIdentifier,
    reviewId: ReviewIdentifier
): MergeRequestStatus {
    // Builds the status from the deprecated compat call. The old response has no hasCodeOwnersFile value,
    // so it is always false here.
    @Suppress("DEPRECATION") val result: MergeRequestFiles = codeReviewCompat.getMergeRequestStatus(projectId, reviewId)
    // Every field except hasCodeOwnersFile is copied one to one from the compat response.
    return MergeRequestStatus(
        result.sourceRef, result.sourceHeadDeleted,
        result.targetRef, result.targetHeadDeleted,
        result.qualityGate, result.mergeStatus, result.mergeStatusMessage,
        hasCodeOwnersFile = false
    )
}

suspend fun KCircletClient.fallbackGetReviewCommits(
    projectId: ProjectIdentifier,
    reviewId: ReviewIdentifier
): List<RevisionsInReview> {
    // Fetches the full review details only to return their commit list; the rest of the details is
    // discarded.
    @Suppress("DEPRECATION") val reviewDetails: CodeReviewDetailedInfo = codeReviewCompat.getReviewDetails(projectId, reviewId)
    return reviewDetails.commits
}
