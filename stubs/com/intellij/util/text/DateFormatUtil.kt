// Stand-in for the IDE platform's DateFormatUtil (host class, not served by any registry): only the members this
// plug-in calls.
package com.intellij.util.text

import kotlin.math.abs

object DateFormatUtil {
    private val units = listOf(
        365L * 24 * 60 * 60 * 1000 to "year",
        30L * 24 * 60 * 60 * 1000 to "month",
        24L * 60 * 60 * 1000 to "day",
        60L * 60 * 1000 to "hour",
        60L * 1000 to "minute"
    )

    /** How long before d2 the time d1 is, e.g. "5 minutes ago", or "in 2 hours" when d1 is later. */
    @JvmStatic
    fun formatBetweenDates(d1: Long, d2: Long): String {
        val delta = d2 - d1
        val (unitMillis, unit) = units.firstOrNull { abs(delta) >= it.first } ?: return "just now"
        val count = abs(delta) / unitMillis
        val amount = if (count == 1L) "1 $unit" else "$count ${unit}s"
        return if (delta > 0) "$amount ago" else "in $amount"
    }
}
