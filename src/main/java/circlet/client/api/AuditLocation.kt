/*
 * Builds audit routing locations. onDate keeps this path and only adds a date parameter. The other
 * methods build a new Location from an appended segment, and some pass an optional end date or
 * billing period as a parameter.
 */
package circlet.client.api

import runtime.routing.Location
import runtime.routing.locationParameters

class AuditLocation(location: String) : Location(location) {
    companion object {
        val DATE = "date"
        val TO_DATE = "date"
        val BILLING_PERIOD = "billingPeriod"
    }

    fun onDate(date: String? = null) = withParameters(locationParameters(DATE, date))

    /**
     * Appends "monthly" and passes toDate under the TO_DATE key. yearly follows the same pattern
     * with "yearly".
     */
    fun monthly(toDate: String? = null) = Location(append("monthly"), locationParameters(TO_DATE, toDate))

    fun yearly(toDate: String? = null) = Location(append("yearly"), locationParameters(TO_DATE, toDate))

    fun licenseUsage() = Location(append("licenseUsage"))

    fun licenseDebugReport() = Location(append("licenseDebugReport"))

    fun principalActivity(billingPeriod: String? = null) = Location(append("principal/activity"), locationParameters(BILLING_PERIOD, billingPeriod))
}
