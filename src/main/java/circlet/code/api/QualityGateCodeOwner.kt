/*
 * Models the kinds of owner a quality gate can list: a member profile, a role identified by id, a
 * team, or an owner known only by name. Callers read approved, preApproved and
 * approvesNumberInGroup through the sealed base, and a when over it covers exactly these four
 * cases. Each subclass turns null flags or counts into zero approvals.
 */
package circlet.code.api

import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.platform.api.Ref
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

sealed class QualityGateCodeOwner {
    abstract val approved: Boolean?

    @ApiFlagAnnotation(cls = CodeReviewService.Flags.ApproveCounterInQualityGate::class)
    abstract val preApproved: Boolean?
    abstract val approvesNumberInGroup: Int

    @Deprecated("Since 2023-06-15, not needed anymore")
    abstract val includesAuthor: Boolean

    data class User(
        val profile: Ref<TD_MemberProfile>,
        override val approved: Boolean?,
        override val includesAuthor: Boolean,
        @ApiFlagAnnotation(cls = CodeReviewService.Flags.ApproveCounterInQualityGate::class)
        override val preApproved: Boolean?,
    ) : QualityGateCodeOwner() {
        /**
         * A user counts as at most one approval: approved == true gives 1, while false or null
         * gives 0.
         */
        override val approvesNumberInGroup get() = if (approved == true) 1 else 0
    }

    data class Role(
        val id: String,
        @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_1::class)
        val name: String?,
        override val approved: Boolean?,
        override val includesAuthor: Boolean,
        @ApiFlagAnnotation(cls = CodeReviewService.Flags.ApproveCounterInQualityGate::class)
        val approvesNumber: Int?,
        @ApiFlagAnnotation(cls = CodeReviewService.Flags.ApproveCounterInQualityGate::class)
        override val preApproved: Boolean?,
    ) : QualityGateCodeOwner() {
        /**
         * A missing count is treated as zero: approvesNumber = null yields 0, and 2 yields 2. The
         * approved flag is not consulted here.
         */
        override val approvesNumberInGroup get() = approvesNumber ?: 0
    }

    data class Team(
        val team: Ref<TD_Team>,
        override val approved: Boolean?,
        override val includesAuthor: Boolean,
        @ApiFlagAnnotation(cls = CodeReviewService.Flags.ApproveCounterInQualityGate::class)
        val approvesNumber: Int?,
        @ApiFlagAnnotation(cls = CodeReviewService.Flags.ApproveCounterInQualityGate::class)
        override val preApproved: Boolean?,
    ) : QualityGateCodeOwner() {
        override val approvesNumberInGroup get() = approvesNumber ?: 0
    }

    /**
     * Fallback for an owner known only by name: every flag is fixed to false and its count to 0,
     * so it never adds approvals.
     */
    data class Unknown(
        val name: String,
    ) : QualityGateCodeOwner() {
        override val approvesNumberInGroup: Int get() = 0

        @ApiFlagAnnotation(cls = CodeReviewService.Flags.ApproveCounterInQualityGate::class)
        override val preApproved: Boolean? get() = false
        override val approved: Boolean? get() = false
        override val includesAuthor: Boolean get() = false
    }
}
