/*
 * Finds the suggested reviewer profiles whose suggestion has the same approvers as the given
 * approval rule.
 */
package circlet.code.review

import circlet.client.api.TD_MemberProfile
import circlet.code.api.ApprovalRule
import circlet.code.api.SuggestedReviewers
import circlet.platform.api.Ref
import libraries.coroutines.extra.Lifetimed

/**
 * Approvers are compared as sets, so order and duplicates do not matter. A null input or no
 * matching suggestion gives an empty list.
 */
internal fun filterSuggestedReviewers(
    approvalRule: ApprovalRule,
): suspend Lifetimed.(SuggestedReviewers?) -> List<Ref<TD_MemberProfile>> = { allSuggestedReviewersVal ->
    allSuggestedReviewersVal?.ruleSuggestions
        ?.firstOrNull { it.approvedBy.toSet() == approvalRule.approvedBy.toSet() }
        ?.profiles ?: emptyList()
}
