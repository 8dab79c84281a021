/*
 * Builds the status text for a deactivated account: a dated message when a leave time is known,
 * otherwise a fixed fallback.
 */
package circlet.profile

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.aNow
import circlet.platform.api.format

import runtime.date.DateFormat

fun exEmployeeMessage(leftDateTime: KotlinXDateTime?): String {
    return leftDateTime?.let { leaveDateText(it) } ?: "Deactivated account"
}

fun leaveDateText(left: KotlinXDateTime): String {
    // A leave time equal to now already counts as deactivated.
    val state = if (left <= aNow) "Account deactivated" else "Account pending deactivation"
    return "$state on ${left.format(DateFormat.DAY_MONTH_AND_YEAR)}"
}
