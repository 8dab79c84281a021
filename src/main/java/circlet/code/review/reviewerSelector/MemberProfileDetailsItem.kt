package circlet.code.review.reviewerSelector

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref

/**
 * Reads a member profile found by the reviewer search as a dropdown candidate. The search gives
 * only the profile, so no quality gate rule or code owner pattern is known to match it.
 */
object MemberProfileDetailsItem {
    /**
     * The profile is returned as it is.
     */
    fun reviewerSuggestionItem(profile: Ref<TD_MemberProfile>): Ref<TD_MemberProfile> = profile

    /** The code owner patterns of a searched profile: none known. */
    fun legacyReviewerSuggestionItem(profile: Ref<TD_MemberProfile>): Set<String> = emptySet()
}

/**
 * The approval rules (as sets of approvers) of a searched profile: none known.
 */
fun ReviewerSelectorItem(profile: Ref<TD_MemberProfile>): List<Set<String>> = emptyList()
