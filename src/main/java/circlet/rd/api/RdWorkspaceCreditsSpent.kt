/*
 * Credit totals for one workspace, with the time they were calculated and an optional spending
 * rate.
 */
package circlet.rd.api

import circlet.platform.api.KDateTime
import platform.common.ApiFlagAnnotation

data class RdWorkspaceCreditsSpent(
    val totalCredits: Double,
    val totalDurationSeconds: Long,
    val totalCalculatedAt: KDateTime,
    val spendingRate: CComputeCreditsSpendingRate?,
    @ApiFlagAnnotation(cls = RdWorkspaceService.Flags.HotPool::class)
    val spentInHotPool: Double?
)
