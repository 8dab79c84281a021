/*
 * Holds the approval result for one pattern: the owners matched to it, whether it passed, and the
 * minimum approval count. Several of these fields may be null.
 */
package circlet.code.api

import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

data class QualityGateCodeOwnersApproval(
    val pattern: String,
    val owners: List<QualityGateCodeOwner>,
    val passed: Boolean?,
    @ApiFlagAnnotation(cls = CodeReviewService.Flags.ApproveCounterInQualityGate::class)
    val minApproves: Int?,
    @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_2::class)
    val preApproved: Boolean?,
)
