/*
 * Holds a compute credit spend rate over one period and converts it to others.
 */
package circlet.rd.api

data class CComputeCreditsSpendingRate(
    val computeCreditMinutes: Double,
    val perPeriod: CComputeCreditsSpendingRatePeriod
) {
    fun ratePerPeriod(period: CComputeCreditsSpendingRatePeriod): Double {
        // For example, 120 per HOUR as MINUTE gives 120 * 60 / 3600 = 2.
        return computeCreditMinutes * period.seconds / perPeriod.seconds
    }
}
