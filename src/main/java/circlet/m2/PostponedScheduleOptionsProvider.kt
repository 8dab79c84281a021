/*
 * Builds the list of postponed-send or remind-me choices for a conversation, and provides the
 * calendar helpers behind them. Without a member profile it returns channel options. With one, it
 * loads the contact's working days, locations, absences and first name as one ContactData. It then
 * derives the contact's timezone and any current absence and passes them to the composer. The
 * top-level extensions resolve the working schedule in force on a date, find working days and
 * working-hour boundaries, and format date labels relative to the current user's day.
 */
package circlet.m2

import circlet.client.api.AbsenceReasonRecord
import circlet.client.api.AbsenceRecord
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContentMember
import circlet.client.api.ProfileAbsencesRecord
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProfileLocationsRecord
import circlet.client.api.TD_Location
import circlet.client.api.TD_MemberProfile
import circlet.client.api.active
import circlet.client.api.getIdentifier
import circlet.client.api.impl.workingDays
import circlet.client.api.td.TD_WorkingDays
import circlet.platform.api.ATimeZone
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.WeekDayTimeInterval
import circlet.platform.api.Weekday
import circlet.platform.api.clientTimeZone
import circlet.platform.api.dayOfMonth
import circlet.platform.api.dayOfYear
import circlet.platform.api.defaultWorkingHoursInterval
import circlet.platform.api.format
import circlet.platform.api.hour
import circlet.platform.api.isAfter
import circlet.platform.api.isBefore
import circlet.platform.api.minute
import circlet.platform.api.month
import circlet.platform.api.plusDays
import circlet.platform.api.second
import circlet.platform.api.toDate
import circlet.platform.api.toDateTimeAtStartOfDay
import circlet.platform.api.weekday
import circlet.platform.api.withTime
import circlet.platform.api.year
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.platform.client.resolveRefsOrFetch
import circlet.profile.defaultWorkingDays
import kotlin.math.roundToInt
import runtime.RpcException
import runtime.batch.batchAll
import runtime.date.DateFormat
import runtime.date.TimeInterval
import runtime.date.TimeOfDay

class PostponedScheduleOptionsProvider(
    private val client: KCircletClient,
    internal val profile: Ref<TD_MemberProfile>?
) {
    /**
     * Any contact that is not a member gives a null profile, so getScheduleOptions falls back to
     * channel options.
     */
    constructor(
        client: KCircletClient,
        contactInfo: M2ChannelContactInfo?
    ) : this(client, (contactInfo as? M2ChannelContentMember)?.member)

    private val scheduleOptionsComposer = PostponedMessageScheduleOptionsComposer()

    /**
     * Channel options need no contact data, so the null-profile check comes before any remote
     * call.
     */
    suspend fun getScheduleOptions(): List<PostponedScheduleOption> {
        if (profile == null) return scheduleOptionsComposer.composeChannelOptions()
        val contactData = getContactData() ?: return emptyList()

        val contactTimeZone = getContactTimeZone(contactData.locations)
        val contactAbsence = getTodayAbsence(contactData.absences)?.toAbsence()

        return scheduleOptionsComposer.composeUserOptions(
            clientTimeZone,
            contactTimeZone,
            contactData.workingDays,
            contactData.firstName,
            contactAbsence
        )
    }

    /**
     * With no profile, getContactData returns null, so this yields an empty list rather than
     * channel options.
     */
    suspend fun getRemindMeOptions(): List<PostponedScheduleOption> {
        val contactData = getContactData() ?: return emptyList()
        return scheduleOptionsComposer.composeRemindMeOptions(contactData)
    }

    /**
     * An RPC failure becomes an empty list, which makes activeWorkingDays fall back to
     * defaultWorkingDays later.
     */
    private suspend fun getWorkingDaysOrEmptyList(id: ProfileIdentifier.Id): List<TD_WorkingDays> =
        try {
            client.api.workingDays().workingDays(id, batchAll).data
        } catch (e: RpcException) {
            emptyList()
        }

    private suspend fun getContactData(): ContactData? {
        if (profile == null) return null
        val identifier = profile.getIdentifier()
        val contactWorkingDays = getWorkingDaysOrEmptyList(identifier)

        // Both extension refs are built inside one resolveRefsOrFetch block, so they are fetched
        // together before the resolve calls below.
        val contactLocationRecordRef = client.arena.resolveRefsOrFetch {
            val contactLocationRecordRef = extensionRef(profile, ProfileLocationsRecord::class)
            val contactAbsencesRecordRef = extensionRef(profile, ProfileAbsencesRecord::class)
            contactLocationRecordRef to contactAbsencesRecordRef
        }
        val (locationsRef, absenceRef) = contactLocationRecordRef

        val locations = locationsRef.resolve()
        val absences = absenceRef.resolve()
        val firstName = profile.resolve().name.firstName

        return ContactData(
            locations = locations,
            absences = absences,
            workingDays = contactWorkingDays,
            firstName = firstName
        )
    }

    /**
     * Carries the contact fields that both getScheduleOptions and getRemindMeOptions need.
     */
    data class ContactData(
        val locations: ProfileLocationsRecord,
        val absences: ProfileAbsencesRecord,
        val workingDays: List<TD_WorkingDays>,
        val firstName: String
    )
}

/**
 * Starts at tomorrow and checks up to eight days in a row, each against the schedule active on
 * that date. For example, from a Friday under a Monday–Friday schedule, it checks Saturday and
 * Sunday, then returns Monday. It returns null if no checked day turns up.
 */
internal fun KotlinXDate.nextWorkingDay(workingDays: List<TD_WorkingDays>): KotlinXDate? {
    var nextDate = plusDays(1)
    repeat(8) {
        if (nextDate.isWorkingDay(nextDate.activeWorkingDays(workingDays))) {
            return nextDate
        } else {
            nextDate = nextDate.plusDays(1)
        }
    }
    return null
}

/**
 * Takes the first record in list order whose active check passes for this date, so with
 * overlapping records the earlier one wins.
 */
internal fun KotlinXDate.activeWorkingDays(workingDays: List<TD_WorkingDays>): TD_WorkingDays {
    val result = workingDays.find { workingDays ->
        workingDays.active(this)
    }
    return result ?: defaultWorkingDays
}

/**
 * Matches entries by the weekday's enum ordinal against the stored day number.
 */
private fun TD_WorkingDays.workingHours(weekday: Weekday): WeekDayTimeInterval? {
    return workingDaysSpec.workingHours?.find { it.day == weekday.ordinal }
}

/**
 * A weekday with no entry, or with an unchecked entry, counts as non-working.
 */
internal fun KotlinXDate.isWorkingDay(workingDays: TD_WorkingDays = defaultWorkingDays): Boolean {
    return workingDays.workingHours(weekday)?.checked == true
}

/**
 * Unlike isWorkingDay, a missing entry here yields the default hours, not a failure.
 */
internal fun KotlinXDate.workingDayInterval(workingDays: TD_WorkingDays = defaultWorkingDays): TimeInterval {
    return workingDays.workingHours(weekday)?.interval ?: defaultWorkingHoursInterval
}

internal fun KotlinXDateTime.activeWorkingDays(workingDays: List<TD_WorkingDays>): TD_WorkingDays {
    return toDate().activeWorkingDays(workingDays)
}

internal fun KotlinXDateTime.isWorkingDay(workingDays: TD_WorkingDays = defaultWorkingDays): Boolean {
    return workingDays.workingHours(weekday)?.checked == true
}

internal fun KotlinXDateTime.workingDayInterval(workingDays: TD_WorkingDays = defaultWorkingDays): TimeInterval {
    return workingDays.workingHours(weekday)?.interval ?: defaultWorkingHoursInterval
}

/**
 * A null seconds field becomes 0, and nanoseconds are always reset.
 */
internal fun KotlinXDateTime.withTime(time: TimeOfDay) = withTime(time.hours, time.minutes, time.seconds ?: 0, 0)

internal fun KotlinXDateTime.startOfWorkingDay(workingDays: TD_WorkingDays) = workingDayInterval(workingDays).since

/**
 * Adds half the whole-hour span to the start hour, rounded, and keeps the start's minutes. For
 * 9:00–18:00, half of 9 is 4.5, which rounds to 5, giving 14:00. The end time's minutes are
 * ignored.
 */
internal fun KotlinXDateTime.middleOfWorkingDay(workingDays: TD_WorkingDays) = workingDayInterval(workingDays)
    .let { interval ->
        interval.since.copy(
            hours = interval.since.hours + (0.5 * (interval.till.hours - interval.since.hours)).roundToInt()
        )
    }

private fun KotlinXDateTime.toTimeOfDay() = TimeOfDay(hour, minute, second)

internal fun KotlinXDateTime.isBeforeWorkingDay(workingDays: TD_WorkingDays) =
    toTimeOfDay() < workingDayInterval(workingDays).since

/**
 * The first half is the range from the start of the working day up to, but not including, the
 * midpoint.
 */
internal fun KotlinXDateTime.isWorkingDayFirstHalf(workingDays: TD_WorkingDays) =
    toTimeOfDay().let { timeOfDay ->
        timeOfDay >= startOfWorkingDay(workingDays) && timeOfDay < middleOfWorkingDay(workingDays)
    }

/**
 * Keeps the current time of day but moves it to the next working date in the given zone. It
 * returns null if no working day is found or the start of that day cannot be built in the zone.
 */
internal fun KotlinXDateTime.getNextWorkingDay(workingDays: List<TD_WorkingDays>, timeZone: ATimeZone): KotlinXDateTime? {
    val date = toDate().nextWorkingDay(workingDays) ?: return null
    val dateTime = date.toDateTimeAtStartOfDay(timeZone) ?: return null
    return dateTime.withTime(toTimeOfDay())
}

/**
 * Compares day-of-year and year fields, so both values should already be in the same zone.
 */
private fun KotlinXDateTime.isSameCalendarDay(other: KotlinXDateTime) =
    other.dayOfYear == dayOfYear && other.year == year

/**
 * Uses the default working-hours start, not the contact's schedule; any hour up to and including
 * that start hour counts.
 */
private fun KotlinXDateTime.isEarlyMorning() =
    hour <= defaultWorkingHoursInterval.since.hours

// Sunday is directly followed by Monday; other days count forward to the next Monday
private fun KotlinXDateTime.nextMonday() =
    plusDays(if (weekday == Weekday.SUNDAY) 1 else 7 - weekday.ordinal + 1)

/**
 * Uses the location's own zone, otherwise walks up the parent chain. It returns null when no
 * ancestor has one.
 */
private fun TD_Location.timezone(): ATimeZone? {
    tz?.let {
        return it
    }
    return parent?.let {
        (it.resolve() as TD_Location?)?.timezone()
    }
}

/**
 * The order of checks matters. On a Sunday, nextMonday is one day ahead, so a Monday time gets the
 * Monday label, because that check runs before the tomorrow check. Times on any other day fall
 * through to the full weekday, month and day format.
 */
internal fun formatUserDateTime(currentUserDateTime: KotlinXDateTime, userDateTime: KotlinXDateTime, sameTimeZone: Boolean): String {
    val time = userDateTime.format(DateFormat.HOURS_AND_MINUTES)
    return when {
        currentUserDateTime.isSameCalendarDay(userDateTime) -> "Later today at $time"
        currentUserDateTime.nextMonday().isSameCalendarDay(userDateTime) -> {
            if (userDateTime.isEarlyMorning())
                "On Monday at $time"
            else
                "Later on Monday at $time"
        }
        currentUserDateTime.plusDays(1).isSameCalendarDay(userDateTime) -> {
            if (userDateTime.isEarlyMorning())
                // Only when both sides share a zone is the early slot called morning; otherwise
                // the label stays neutral.
                if (sameTimeZone)
                    "Tomorrow morning at $time"
                else
                    "Tomorrow at $time"
            else
                "Later tomorrow at $time"
        }
        else -> userDateTime.format(DateFormat.WEEK_MONTH_DAY_TIME)
    }
}

/**
 * Shows only the time when the contact's moment falls on the user's calendar day; otherwise it
 * shows the full date, then appends the name.
 */
internal fun formatContactDateTime(name: String, contactDateTime: KotlinXDateTime, userDateTime: KotlinXDateTime): String {
    val dateTime = when {
        contactDateTime.isSameCalendarDay(userDateTime) -> contactDateTime.format(DateFormat.HOURS_AND_MINUTES)
        else -> contactDateTime.format(DateFormat.WEEK_MONTH_DAY_TIME)
    }
    return "$dateTime for $name"
}

/**
 * Fields shared by both ends are written once, and the ends are joined by an en dash with thin
 * spaces. The same month and year gives a day number then the end's month and day. The same year
 * alone gives two month-and-day parts. Different years give two full dates.
 */
internal fun formatDateSpan(from: KotlinXDate, to: KotlinXDate): String {
    return when {
        from == to -> from.format(DateFormat.DAY_MONTH_AND_YEAR)
        from.month == to.month && from.year == to.year -> {
            "${from.dayOfMonth}\u2009\u2013\u2009${to.format(DateFormat.MONTH_AND_DAY)}"
        }
        from.year == to.year -> {
            "${from.format(DateFormat.MONTH_AND_DAY)}\u2009\u2013\u2009${to.format(DateFormat.MONTH_AND_DAY)}"
        }
        else -> {
            "${from.format(DateFormat.DAY_MONTH_AND_YEAR)}\u2009\u2013\u2009${to.format(DateFormat.DAY_MONTH_AND_YEAR)}"
        }
    }
}

/**
 * Takes the most recent entry by since that has a location. If there is none, or its chain has no
 * zone, it falls back to the client's zone.
 */
internal fun getContactTimeZone(locations: ProfileLocationsRecord): ATimeZone {
    return locations.locations
        .sortedByDescending { it.since }
        .mapNotNull {
            it.location
        }.firstOrNull()?.let { ref ->
            ref.resolve()
        }?.let { location ->
            location.timezone()
        } ?: clientTimeZone
}

/**
 * The reason ref is resolved locally to its name and stays null when the absence has no reason.
 */
internal fun AbsenceRecord.toAbsence() =
    PostponedMessageScheduleOptionsComposer.AbsenceInfo(
        since = since,
        till = till,
        icon = icon,
        reason = reason?.let { ref ->
            (ref.resolve() as AbsenceReasonRecord?)?.name
        }
    )

/**
 * Among the active absences where the contact is unavailable, picks the one ending latest; if
 * there are none, it returns null.
 */
internal fun getTodayAbsence(absences: ProfileAbsencesRecord): AbsenceRecord? {
    return absences.absences.filter {
        it.active && !it.available
    }.maxByOrNull {
        it.till
    }
}

/**
 * Both bounds are strict, so an absence that starts or ends on the given date does not match. The
 * first match in list order is returned.
 */
internal fun getAbsence(absences: ProfileAbsencesRecord, time: KotlinXDateTime): AbsenceRecord? {
    val date = time.toDate()
    return absences.absences.firstNotNullOfOrNull { absence ->
        if (absence.since.isBefore(date) && absence.till.isAfter(date))
            absence
        else
            null
    }
}
