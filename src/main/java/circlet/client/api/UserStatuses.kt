package circlet.client.api

import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

/**
 * What a user's status badge shows: the status the system derives (working days, absences, meetings) and the one
 * the user set; either may be missing.
 */
@ApiSerializable
data class UserStatusBadge(val system: UserStatusData?, val custom: UserCustomStatus?)

/**
 * A status the system derives: its text (the first line is the short form), icon, availability and how long it lasts.
 */
@ApiSerializable
data class UserStatusData(
    val name: String?,
    val icon: UserStatusIcon?,
    val available: Boolean,
    val duration: UserStatusDuration?,
    val calendarKind: CalendarEventKind?
)

/**
 * A status the user set until till; without a name the default title of the availability shows.
 */
@ApiSerializable
data class UserCustomStatus(val customName: String?, val available: Boolean, val till: KotlinXDateTime)

/**
 * How long a status lasts: whole days or a span of time; since is unknown for statuses that started long ago.
 */
@ApiSerializable
sealed class UserStatusDuration {
    /**
     * Whole days: till is always set, while since may be null for statuses that started long ago.
     */
    data class Days(val since: KotlinXDate?, val till: KotlinXDate) : UserStatusDuration()

    /**
     * A span with exact times: till is always set, and only since may be null.
     */
    data class Time(val since: KotlinXDateTime?, val till: KotlinXDateTime) : UserStatusDuration()
}

/**
 * The icon of a status, by the name of a font icon.
 */
@ApiSerializable
sealed class UserStatusIcon {
    /**
     * The name of a font icon.
     */
    data class Icon(val name: String) : UserStatusIcon()
}
