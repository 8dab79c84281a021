package circlet.code.api

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/** The states by which the review list is filtered; [urlValue] is how it stands in a link. */
enum class CodeReviewStateFilter(val urlValue: String) {
    /**
     * Link values differ from the names, so NeedsReview stands as "needs-review". A filter read
     * back from a link must be looked up by urlValue, not with valueOf.
     */
    Opened("opened"),
    Closed("closed"),
    NeedsReview("needs-review"),
    /**
     * Changing a urlValue breaks links already holding the old value. Renaming a constant does
     * not.
     */
    RequiresAuthorAttention("requires-author-attention"),
}

/**
 * Orders the review list by creation time; CreatedAtAsc puts the oldest review first.
 */
enum class ReviewSorting { CreatedAtAsc, CreatedAtDesc }

/** The quick filters of the review list, counted live by the server. */
enum class ReviewListQuickFilter { OPEN, AUTHORED_BY_ME, NEEDS_MY_ATTENTION, NEEDS_MY_REVIEW }

/** How many reviews a quick filter finds, and how many of them are unread. */
@ApiSerializable
data class ReviewListQuickFilterStats(val filter: ReviewListQuickFilter, val count: Int, val unread: Int)

/** One row of the review list: the review and its counters. */
@ApiSerializable
data class CodeReviewListItem(
    val review: Ref<CodeReviewRecord>,
    val participants: Ref<CodeReviewParticipants>,
    val discussionCounter: Ref<CodeReviewDiscussionCounter>?,
    val unboundDiscussionCounter: Ref<CodeReviewUnboundDiscussionCounter>?,
)

/** A repository of a commit set review; deleted when the repository no longer exists. */
@ApiSerializable
data class RepositoryInReview(val id: String, val name: String, val deleted: Boolean)

/** A commit of a review, given by repository and commit id. */
@ApiSerializable
data class ReviewCommitIn(val repository: String, val commitId: String)

/** A changed file of a review: its repository, path and blob (none when the file is deleted). */
@ApiSerializable
data class ReviewChangeIdentifier(val repositoryName: String, val filePath: String, val blobId: String?, val deleted: Boolean)

/** Whether a changed file of a review has been read, and whether it was marked by hand. */
@ApiSerializable
data class ReviewChangeReadingState(val id: ReviewChangeIdentifier, val read: Boolean, val markedManually: Boolean)

/** The quality gate rules that a reviewer can approve. */
@ApiSerializable
data class ReviewParticipantMatchingApprovalRules(val user: Ref<TD_MemberProfile>, val matchingRules: List<ApprovalRule>)
