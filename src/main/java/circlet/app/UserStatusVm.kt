/*
 * Builds the display text and badge for a member's status from the system status and the custom
 * status the member set. Each status yields a name, a duration text and an icon, and UserStatusVm
 * picks which one the badge shows. Date text is computed against the current day, so the same
 * status reads differently as days pass. A duration with a start reads as a span; one without
 * reads as an end point.
 */
package circlet.app

import circlet.client.api.UserCustomStatus
import circlet.client.api.UserStatusBadge
import circlet.client.api.UserStatusData
import circlet.client.api.UserStatusDuration
import circlet.client.api.UserStatusIcon
import circlet.gotoEverything.StatusBadge
import circlet.gotoEverything.StatusColor
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.aDateTimeUnsafe
import circlet.platform.api.aNow
import circlet.platform.api.format
import circlet.platform.api.formatDate
import circlet.platform.api.isToday
import circlet.platform.api.isTomorrow
import circlet.platform.api.millis
import circlet.platform.api.plusDays
import circlet.platform.api.toDate
import circlet.platform.api.today
import circlet.ui.CircletFontIconTypeface
import platform.common.Availability
import runtime.date.DateFormat
import runtime.date.formatDate
import runtime.date.formatTime
import runtime.date.formatTimeSpan

val bellCrossedSmallIcon = UserStatusIcon.Icon(CircletFontIconTypeface.BELL_CROSSED_SMALL.name)
val bellSmallIcon = UserStatusIcon.Icon(CircletFontIconTypeface.BELL_SMALL.name)

fun defaultCustomIcon() = bellCrossedSmallIcon

fun defaultCustomStatusName(available: Boolean) =
    if (available) Availability.AVAILABLE.title
    else Availability.UNAVAILABLE.title

val UserCustomStatus.name get() = customName ?: defaultCustomStatusName(available)
val UserCustomStatus.description get() = "$name $formattedDuration"
val UserCustomStatus.formattedDuration get() = "until ${formatTillDateTime(till)}"

fun UserStatusIcon.Icon.fontIcon() = CircletFontIconTypeface.icon(name) ?: CircletFontIconTypeface.NO_ICON_SMALL

/**
 * Days with a start become a span; with no start, an end date of tomorrow reads as "on" today's
 * date, otherwise "until" the end date.
 */
fun UserStatusDuration.format(): String =
    when (val duration = this) {
        is UserStatusDuration.Days ->
            duration.since?.let { formatTimeSpan(it.aDateTimeUnsafe.millis, duration.till.aDateTimeUnsafe.millis) }
                ?: if (duration.till == today.plusDays(1))
                    "on ${formatDate(today.aDateTimeUnsafe.millis, aNow.millis)}"
                else
                    "until ${duration.till.formatDate()}"
        is UserStatusDuration.Time ->
            duration.since?.let {
                // Equal start and end print one time rather than a zero-length range.
                if (it.millis == duration.till.millis)
                    formatTime(it.millis)
                else
                    formatTime(it.millis) + "–" + formatTime(duration.till.millis)
            } ?: "until ${formatTillDateTime(duration.till)}"
    }

/**
 * Only the first line counts, and a blank result becomes null.
 */
val UserStatusData.shortName get() = name?.split("\n")?.firstOrNull()?.takeIf { it.isNotBlank() }
val UserStatusData.fullName get() = name?.replace("\n", ". ")?.takeIf { it.isNotBlank() }
/**
 * The Elvis operator binds tighter than the comparison, so this is true when either kind has a
 * start; a null duration gives false.
 */
val UserStatusDuration?.hasSince
    get() = (this as? UserStatusDuration.Time)?.since ?: (this as? UserStatusDuration.Days)?.since != null
/**
 * A spanned status leads with the span, comma-joined; otherwise the name leads, space-joined; null
 * parts drop out.
 */
val UserStatusData.description
    get() =
        if (duration.hasSince) listOfNotNull(formattedDuration, fullName).joinToString(", ")
        else listOfNotNull(fullName, formattedDuration).joinToString(" ")
val UserStatusData.formattedDuration get() = duration?.format()

/**
 * Null when neither status exists, so the badge is null too.
 */
fun UserStatusBadge.vm() =
    if (system == null && custom == null) null
    else UserStatusVm(system, custom)

fun UserStatusBadge.toStatusBadge() = vm()?.toStatusBadge()

/**
 * Today's end shows hours and minutes, tomorrow's shows "tomorrow", and any other day shows the
 * date.
 */
fun formatTillDateTime(datetime: KotlinXDateTime): String {
    val date = datetime.toDate()
    return when {
        date.isToday() -> datetime.format(DateFormat.HOURS_AND_MINUTES)
        date.isTomorrow() -> "tomorrow"
        else -> date.formatDate()
    }
}

/**
 * A member's status as a badge shows it: the status the member set wins over the one the system
 * derives.
 */
class UserStatusVm(val system: UserStatusData?, val custom: UserCustomStatus?) {
    fun toStatusBadge(): StatusBadge? {
        // A custom status wins and always shows the default icon.
        custom?.let {
            return StatusBadge(defaultCustomIcon().fontIcon(), if (it.available) StatusColor.Available else StatusColor.Unavailable, it.name, it.formattedDuration)
        }
        val status = system ?: return null
        // Icon kinds other than Icon leave the badge without one.
        val icon = (status.icon as? UserStatusIcon.Icon)?.fontIcon()
        return StatusBadge(icon, if (status.available) StatusColor.Available else StatusColor.Unavailable, status.shortName, status.description)
    }
}
