package circlet.code.review.reviewerSelector

import circlet.client.api.ProfileAbsencesRecord
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref

/**
 * Headers of the reviewer dropdown, in the order they are listed.
 */
enum class ParticipantSelectorSection {
    /**
     * The order of the entries is the order in which the sections are listed.
     */
    SUGGESTED_REVIEWER,
    REQUIRED_REVIEWERS,
    OTHERS
}

/**
 * A profile offered in the reviewer dropdown: the section it is listed under (null when headers are
 * hidden), its absence record once asked for, and the approval rules (as sets of approvers) and code
 * owner patterns it would satisfy.
 */
data class ParticipantSelectorItem(
    val profile: Ref<TD_MemberProfile>,
    val section: ParticipantSelectorSection?,
    val absence: Ref<ProfileAbsencesRecord>?,
    val approvalRules: List<Set<String>>,
    val patterns: Set<String>,
) {
    /**
     * The same value as section, under the name the dropdown reads.
     */
    val type: ParticipantSelectorSection? get() = section

    /**
     * The same list as approvalRules.
     */
    val matchingApprovalRules: List<Set<String>> get() = approvalRules

    /**
     * The same set as patterns.
     */
    val matchingCodeOwnerPatterns: Set<String> get() = patterns
}
