package circlet.code.api

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref

/**
 * Represents an MR reviewer who can be assigned.
 *
 * @property matchingQualityGateRules A list of quality gate rules that the reviewer satisfies
 * @property matchingCodeOwnerPatterns If this reviewer is a suggested code owner, a list of patterns in the code owners file associated with this person
 */
data class PossibleReviewer(
    val profile: Ref<TD_MemberProfile>,
    val matchingQualityGateRules: List<ApprovalRule>,
    val matchingCodeOwnerPatterns: List<String>? = null
)
