/*
 * Turns a quick filter of the review list into full list filters, putting the signed-in member in
 * as author or reviewer where the filter is about them.
 */
package circlet.code.review

import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewStateFilter
import circlet.code.api.ReviewListQuickFilter

/**
 * The list filters that a quick filter stands for, for the signed-in member [me].
 */
internal fun ReviewListQuickFilter.toFilters(me: TD_MemberProfile?): ReviewListFilters = when (this) {
    // This is the only filter that leaves author and reviewer unset, so its result does not depend
    // on me.
    ReviewListQuickFilter.OPEN -> ReviewListFilters(state = CodeReviewStateFilter.Opened)
    ReviewListQuickFilter.AUTHORED_BY_ME -> ReviewListFilters(state = CodeReviewStateFilter.Opened, author = me)
    // Attention is asked of the author, so me goes in as author together with the author-attention
    // state.
    ReviewListQuickFilter.NEEDS_MY_ATTENTION -> ReviewListFilters(state = CodeReviewStateFilter.RequiresAuthorAttention, author = me)
    ReviewListQuickFilter.NEEDS_MY_REVIEW -> ReviewListFilters(state = CodeReviewStateFilter.NeedsReview, reviewer = me)
}
