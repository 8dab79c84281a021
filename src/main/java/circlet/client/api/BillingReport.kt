/*
 * Holds billing report data and finds which purchased plan covers a date, clamping dates outside
 * every plan to the nearest end.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDate

data class BillingReport(
    val plans: List<PurchasedBillingPlan>,
    val reportDays : List<BillingReportDay>,
    val bandwidthAllocation: Long?,
    val ciAllocation: Long?,
    val serverToday: KotlinXDate,
    val earliestBillingDate: KotlinXDate
) {
    /**
     * Expects non-empty plans ordered by date; inner dates match a plan's since and till
     * inclusively.
     */
    fun planAt(date: KotlinXDate) : PurchasedBillingPlan = when {

        date < plans.first().since -> plans.first()
        date > plans.last().till -> plans.last()
        else -> plans.first { date <= it.till && date >= it.since }
    }
}
