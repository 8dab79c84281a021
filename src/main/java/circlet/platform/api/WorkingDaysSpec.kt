/*
 * Describes a week-day working schedule as a database-serializable data class, with a required
 * legacy days array beside newer interval, time zone and location fields.
 */
package circlet.platform.api

import circlet.platform.api.annotations.HttpApiDeprecated
import platform.common.ApiFlagAnnotation
import platform.db.annotations.DbSerializable

/**
 * Every field except days defaults to null, so callers may pass only days.
 */
@DbSerializable
data class WorkingDaysSpec(
    @HttpApiDeprecated("Use workingHours and notificationHours instead", "2020-11-10")
    val days: Array<Workday>,
    val workingHours: List<WeekDayTimeInterval>? = null,
    val notificationHours: List<WeekDayTimeInterval>? = null,
    val timezone: ATimeZone? = null,
    @property:ApiFlagAnnotation(WorkingDayFlags.Locations::class)
    val boundWeekdays: List<Int>? = null,
    @property:ApiFlagAnnotation(WorkingDayFlags.Locations::class)
    val locations: List<WeekDayLocation>? = null
)
