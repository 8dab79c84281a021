/*
 * Spend rate periods, each with its length in seconds for converting rates.
 */
package circlet.rd.api

enum class CComputeCreditsSpendingRatePeriod(val seconds: Int) {
    HOUR(60 * 60),
    MINUTE(60),
    SECOND(1)
}
