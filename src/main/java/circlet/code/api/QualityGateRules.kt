package circlet.code.api

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/** One rule of the quality gate: the approvals it requires, the code owner approvals, the external checks and the automation jobs that must pass. */
@ApiSerializable
data class MergeRequestQualityGateSettingsRule(
    val approvals: List<QualityGateApproval>,
    val codeOwnersApproval: List<QualityGateCodeOwnersApproval>,
    val externalStatuses: List<QualityGateExternalStatus>,
    val automationJobs: List<QualityGateAutomationJob>,
)

/** What the signed-in user may do about the quality gate of a branch head. */
enum class QualityGatePermission { Allowed, Forbidden }

/** The reviewers suggested for a review, in all and per quality gate rule / code owner pattern. */
@ApiSerializable
data class SuggestedReviewers(
    val profiles: List<Ref<TD_MemberProfile>>,
    val ruleSuggestions: List<RuleSuggestedReviewers>? = null,
    val codeOwnerSuggestions: List<CodeOwnerSuggestedReviewers>? = null,
)

/**
 * approvedBy lists the approvers of the quality gate rule that these profiles are suggested for.
 */
@ApiSerializable
data class RuleSuggestedReviewers(val approvedBy: List<String>, val profiles: List<Ref<TD_MemberProfile>>)

/**
 * Suggestions for one code owners pattern, keyed by the pattern text.
 */
@ApiSerializable
data class CodeOwnerSuggestedReviewers(val pattern: String, val profiles: List<Ref<TD_MemberProfile>>)

/**
 * Only approvedBy is carried over; the approval's other fields are dropped.
 */
val QualityGateApproval.approvalRule: ApprovalRule get() = ApprovalRule(approvedBy)

/**
 * A getter, so every read merges the settings anew through getMergedRule.
 */
val MergeRequestQualityGateSettings.mergedRule: MergeRequestQualityGateSettingsRule get() = getMergedRule()

/**
 * One approval per pattern: the owners of all approvals of a pattern, the largest approval count;
 * it has passed (is pre-approved) only when all of them have.
 */
fun List<QualityGateCodeOwnersApproval>.mergeCodeOwnerApprovals(): List<QualityGateCodeOwnersApproval> =
    groupBy { it.pattern }.map { (pattern, approvals) ->
        approvals.singleOrNull() ?: QualityGateCodeOwnersApproval(
            pattern,
            approvals.flatMap { it.owners }.distinct(),
            approvals.all { it.passed == true }.takeIf { approvals.none { it.passed == null } },
            approvals.mapNotNull { it.minApproves }.maxOrNull(),
            approvals.all { it.preApproved == true }
        )
    }

/**
 * An approval whose preApproved is null counts as not pre-approved and is kept.
 */
fun List<QualityGateCodeOwnersApproval>.filterOutPreApproved(): List<QualityGateCodeOwnersApproval> =
    filterNot { it.preApproved == true }

/** Joins the approvals that need the same owners the same number of times into one group of patterns. */
fun List<QualityGateCodeOwnersApproval>.group(): List<GroupedQualityGateCodeOwnersApproval> =
    groupBy { it.owners.toSet() to (it.minApproves ?: 1) }.map { (key, approvals) ->
        GroupedQualityGateCodeOwnersApproval(
            approvals.map { it.pattern },
            approvals.first().owners,
            key.second,
            approvals.all { it.passed == true }
        )
    }

/** The id of the external check that the quality gate requires. */
fun QualityGateExternalStatus.fullId(): ExternalCommitStatusId = ExternalCommitStatusId(serviceName, taskId, taskName ?: "")
