package circlet.profile

import circlet.client.api.CalendarEventKind
import circlet.client.api.ProfileIdentifier
import circlet.client.api.UserStatusData
import circlet.client.api.UserStatusIcon
import circlet.client.api.impl.workingDays
import circlet.client.api.td.TD_WorkingDays
import circlet.common.permissions.AppFeatureFlag
import circlet.platform.api.KotlinXDate
import circlet.platform.api.WeekDayLocation
import circlet.platform.api.WorkingDaysSpec
import circlet.platform.api.aDate
import circlet.platform.api.daysBetween
import circlet.platform.api.defaultNotificationWeekHours
import circlet.platform.api.defaultWorkingWeekHours
import circlet.platform.api.getWeekday
import circlet.platform.api.kOption
import circlet.platform.api.today
import circlet.platform.client.KCircletClient
import circlet.ui.CircletFontIconTypeface
import runtime.batch.BatchInfo
import runtime.featureFlags.FeatureFlag
import runtime.reactive.Property
import runtime.reactive.XTrackable

/**
 * Identity of the built-in default is decided by this id alone.
 */
private const val DEFAULT_WORKING_DAYS_ID = "DEFAULT_WORKING_DAYS"

/**
 * Default working days that will be used if no other working days
 * are specified by the user for the current period.
 */
val defaultWorkingDays: TD_WorkingDays = TD_WorkingDays(
    DEFAULT_WORKING_DAYS_ID, null, null, WorkingDaysSpec(
        emptyArray(), defaultWorkingWeekHours, defaultNotificationWeekHours, null
    )
)

/**
 * Checks whether these working days are the built-in default ones.
 */
val TD_WorkingDays.isBuiltInDefault: Boolean
    get() = id == defaultWorkingDays.id

/**
 * Finds the working days covering [date]; the shortest matching period wins.
 */
fun resolveWorkingDaysPeriod(workingDays: List<TD_WorkingDays>, date: KotlinXDate): TD_WorkingDays? =
    workingDays
        .filter {
            (it.dateStart?.let { start -> start <= date } ?: true) &&
                    (it.dateEnd?.let { end -> end >= date } ?: true)
        }
        .minByOrNull {
            // Open-ended periods get far-off bounds so any bounded period beats them; a period
            // with no start and no end measures from 1-01-01 to 9999-01-01 and loses to every
            // dated period.
            daysBetween(
                it.dateStart ?: aDate(1, 1, 1),
                it.dateEnd ?: aDate(9999, 1, 1)
            )
        }

/**
 * @param available Is a user now available.
 * @param isEnabledFeatureFlag Returns the enabled state of a feature flag.
 */
fun XTrackable.defaultUserStatusData(
    available: Boolean,
    isEnabledFeatureFlag: (FeatureFlag) -> Property<Boolean>
): UserStatusData {
    // Reading live ties the result to the flag, so the status is recomputed when the flag changes.
    val onSite = isEnabledFeatureFlag(AppFeatureFlag.LocationInWorkingHours).live
    return UserStatusData(
        name = if (onSite) "On-site" else "At work" + (if (!available) ", temporarily unavailable" else ""),
        icon =
        if (onSite) UserStatusIcon.Icon(CircletFontIconTypeface.OFFICE_SMALL.name)
        else if (!available) UserStatusIcon.Icon(CircletFontIconTypeface.BELL_CROSSED_SMALL.name)
        else UserStatusIcon.Icon(CircletFontIconTypeface.BELL_SMALL.name),
        available = available,
        duration = null,
        calendarKind = CalendarEventKind.WorkingDays
    )
}

/**
 * Sets today's location to remote or on-site.
 * If working days covering exactly today exist, their location for today is updated;
 * otherwise new working days for today are created from the working days currently in effect.
 */
suspend fun setRemoteForToday(remote: Boolean, client: KCircletClient, profileId: ProfileIdentifier.Id) {
    val workingDaysService = client.api.workingDays()
    // Only the first 200 working-days records are read.
    val allWorkingDays = workingDaysService.workingDays(profileId, BatchInfo(null, 200)).data
    // Only a period starting and ending today counts as today's override; singleOrNull yields null
    // if there are none or several, which falls through to creating one.
    val currentDays = allWorkingDays.singleOrNull { it.dateStart == it.dateEnd && it.dateStart == today }
    if (currentDays != null) {
        // A null locations list or no entry for today compares as not equal, so the update still
        // runs; nothing is sent when today's remote flag already matches.
        if (currentDays.workingDaysSpec.locations?.singleOrNull { it.day == today.getWeekday().ordinal }?.remote != remote) {
            workingDaysService.updateWorkingDays(
                profileId,
                currentDays.id,
                today.kOption(),
                today.kOption(),
                currentDays.workingDaysSpec.copy(locations = listOf(WeekDayLocation(today.getWeekday().ordinal, remote)))
            )
        }
    } else {
        // The new one-day period copies the spec in effect today, falling back to the built-in
        // default when no stored period covers today.
        val defaultWorkingDays = resolveWorkingDaysPeriod(allWorkingDays, today) ?: defaultWorkingDays
        if (defaultWorkingDays.workingDaysSpec.locations?.singleOrNull { it.day == today.getWeekday().ordinal }?.remote != remote) {
            workingDaysService.createWorkingDays(
                profileId,
                today,
                today,
                defaultWorkingDays.workingDaysSpec.copy(locations = listOf(WeekDayLocation(today.getWeekday().ordinal, remote)))
            )
        }
    }
}
