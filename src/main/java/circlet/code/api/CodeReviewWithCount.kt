/*
 * Pairs a code review reference with its message count, commit authors and participants for an
 * older HTTP API; messagesCount is marked for removal in favour of review.discussionCounter.
 */
package circlet.code.api

import circlet.client.api.GitCommitterProfile
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDeprecated

@Deprecated("Kept for the compatibility with an old HTTP API")
data class CodeReviewWithCount(
    val review: Ref<CodeReviewRecord>,
    @HttpApiDeprecated(
        message = "Use review.discussionCounter instead",
        since = "2023-05-08",
        forRemoval = true
    )
    @Deprecated("Use CodeReviewDiscussionCounter instead")
    val messagesCount: Int,
    val authors: List<GitCommitterProfile>,
    val participants: Ref<CodeReviewParticipants>,
)
