/*
 * Builds lists of postponed-message scheduling choices as PostponedScheduleOption values, keeping
 * no state between calls. composeRemindMeOptions gives reminder times for the current user in
 * clientTimeZone. composeUserOptions works out times on the contact's wall clock from their
 * working days, then renders them on the user's clock. When the contact is away, it returns one
 * option for their return. composeChannelOptions applies the same preconfigured dates in
 * clientTimeZone alone. Every candidate becomes a private DatetimeWithReason, and its toOption
 * formats the title, the optional time-zone notice and the details.
 */
package circlet.m2

import circlet.client.api.td.TD_WorkingDays
import circlet.platform.api.ANow
import circlet.platform.api.ATimeZone
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.clientTimeZone
import circlet.platform.api.plusDays
import circlet.platform.api.plusHours
import circlet.platform.api.plusMonths
import circlet.platform.api.toDateTimeAtStartOfDay
import circlet.platform.api.withZone

class PostponedMessageScheduleOptionsComposer {

    /**
     * A contact's absence as plain calendar dates with no zone; getNextDayAbsence searches for the
     * contact's next working day from till.
     */
    data class AbsenceInfo(
        val since: KotlinXDate,
        val till: KotlinXDate,
        val icon: String,
        val reason: String?
    ) {
        /**
         * The label is the formatted since–till span, then the reason when it is not null, joined
         * with ", "; a null reason leaves only the span.
         */
        fun toAbsence(): PostponedScheduleOption.Absence =
            PostponedScheduleOption.Absence(
                icon,
                listOfNotNull(
                    formatDateSpan(since, till),
                    reason
                ).joinToString(", ")
            )
    }

    /**
     * Every option here is built in clientTimeZone with sameTimeZone = true, so none carries a
     * time-zone notice; the contact data supplies only working days, first name and absences. The
     * one-hour option is always added, and each working-day option only when its day is found, so
     * the list holds one to four entries in this order.
     */
    fun composeRemindMeOptions(cd: PostponedScheduleOptionsProvider.ContactData): List<PostponedScheduleOption> {
        val options = mutableListOf<PostponedScheduleOption>()
        val currentUserDateTime = ANow
        // The working-day set active right now also sets the start-of-day time for the next-week
        // and next-month options.
        val workingDays = ANow.activeWorkingDays(cd.workingDays)
        val oneHourFromNow = ANow.plusHours(1)
        val nextWorkingDayFromNow = ANow.getNextWorkingDay(cd.workingDays, clientTimeZone)
        // The search starts six days ahead, so it begins near the same weekday one week later.
        val nextWorkingDayNextWeek =
            ANow.plusDays(6).getNextWorkingDay(cd.workingDays, clientTimeZone)
        val nextWorkingDayNextMonth =
            ANow.plusMonths(1).getNextWorkingDay(cd.workingDays, clientTimeZone)

        // "In 1 hour" is added without any working-day check.
        DatetimeWithReason(
            oneHourFromNow,
            "In 1 hour"
        ).toCurrentUserOption(
            currentUserDateTime,
            oneHourFromNow,
            cd
        ).let(options::add)

        // The absence lookup receives the found day itself as `time`, not the start-of-day time
        // used for the title.
        nextWorkingDayFromNow?.let { nextDay ->
            DatetimeWithReason(
                nextDay.withTime(nextDay.startOfWorkingDay(workingDays)),
                "Start of working day"
            ).toCurrentUserOption(
                currentUserDateTime, nextDay, cd
            ).let(options::add)
        }

        nextWorkingDayNextWeek?.let { nextWeek ->
            DatetimeWithReason(
                nextWeek.withTime(nextWeek.startOfWorkingDay(workingDays)),
                "Next week"
            ).toCurrentUserOption(
                currentUserDateTime, nextWeek, cd
            ).let(options::add)
        }

        nextWorkingDayNextMonth?.let { nextMonth ->
            DatetimeWithReason(
                nextMonth.withTime(nextMonth.startOfWorkingDay(workingDays)),
                "Next month"
            ).toCurrentUserOption(
                currentUserDateTime, nextMonth, cd
            ).let(options::add)
        }

        return options
    }

    fun composeUserOptions(
        userTimeZone: ATimeZone,
        contactTimeZone: ATimeZone,
        contactWorkingDays: List<TD_WorkingDays>,
        contactName: String,
        contactAbsence: AbsenceInfo?
    ): List<PostponedScheduleOption> {
        // The current instant is put in the user's zone; the other overload converts it to the
        // contact's zone for contact-side times.
        return composeUserOptions(
            ANow.withZone(userTimeZone),
            userTimeZone,
            contactTimeZone,
            contactWorkingDays,
            contactName,
            contactAbsence
        )
    }

    /**
     * Contact-side times stay in contactTimeZone until toOption converts them to userTimeZone, so
     * the title shows the user's clock and the notice shows the contact's.
     */
    fun composeUserOptions(
        userDateTime: KotlinXDateTime,
        userTimeZone: ATimeZone,
        contactTimeZone: ATimeZone,
        contactWorkingDays: List<TD_WorkingDays>,
        contactName: String,
        contactAbsence: AbsenceInfo?
    ): List<PostponedScheduleOption> {
        // The same instant read on the contact's clock, so the working-day checks in the helpers
        // use the contact's local time.
        val contactNow = userDateTime.withZone(contactTimeZone)
        // When the zones match, the notice is dropped and the "Start of working day" detail is not
        // attached. An absence yields a single early-returned option only if a working day after
        // it exists; otherwise the chain gives null and the preconfigured dates are used.
        val userIsInContactTimeZone = userTimeZone == contactTimeZone

        // if a contact has vacation, offer to get back to the contact when it's over
        contactAbsence
            ?.let { getNextDayAbsence(it, contactTimeZone, contactWorkingDays) }
            ?.toOption(
                userDateTime,
                userTimeZone,
                userIsInContactTimeZone,
                contactName,
                contactAbsence.toAbsence()
            )
            ?.let { return listOf(it) }

        // see getPreconfiguredPostponeMessageDates for the offered options
        return getPreconfiguredPostponeMessageDates(
            contactNow,
            contactTimeZone,
            contactWorkingDays,
            userIsInContactTimeZone
        ).map {
            // Each of these at most two options carries no absence.
            it.toOption(
                userDateTime,
                userTimeZone,
                userIsInContactTimeZone,
                contactName
            )
        }
    }

    /**
     * Both sides use the client zone and no working days are passed, so the helpers fall back to
     * their empty-list default. The contact name is empty because sameTimeZone = true skips the
     * notice that would use it.
     */
    fun composeChannelOptions(): List<PostponedScheduleOption> =
        clientTimeZone.run {
            val contactNow = ANow.withZone(this)
            getPreconfiguredPostponeMessageDates(contactNow, this).map { dt ->
                dt.toOption(
                    ANow,
                    this,
                    sameTimeZone = true,
                    contactName = ""
                )
            }
        }

    // Helpers

    private fun getNextDayAbsence(
        contactAbsence: AbsenceInfo,
        contactTimeZone: ATimeZone,
        contactWorkingDays: List<TD_WorkingDays>
    ): DatetimeWithReason? {
        // With no working day after the absence, no absence option is made and composeUserOptions
        // falls back to the regular dates.
        val availableTillDate = contactAbsence.till.nextWorkingDay(contactWorkingDays) ?: return null
        // The start of that day's working interval, taken from the working-day set active on that
        // date.
        val availableFromTime =
            availableTillDate.workingDayInterval(availableTillDate.activeWorkingDays(contactWorkingDays)).since
        // The date is set to its start of day in contactTimeZone before the time is applied, so
        // the result is the contact's local start of work; no reason is attached.
        val availableFromDateTime = availableTillDate.toDateTimeAtStartOfDay(contactTimeZone).withTime(availableFromTime)
        return DatetimeWithReason(availableFromDateTime)
    }

    /**
     * Aims to get as close as possible to the time in contact's TZ at which this is requested.
     * Assumes that we should exclude a lunch break.
     */
    private fun getNearestAvailableTime(
        contactTime: KotlinXDateTime,
        contactWorkingDays: List<TD_WorkingDays>,
        userIsInContactTimeZone: Boolean = true
    ): DatetimeWithReason? {
        val workingDays = contactTime.activeWorkingDays(contactWorkingDays)
        if (!contactTime.isWorkingDay(workingDays)) return null // today contact is off, offer next days message instead

        // if user asks before the contact's working day, call the contact at its start
        if (contactTime.isBeforeWorkingDay(workingDays))
            // Before working hours the start time is offered, labelled only when the user is in
            // another zone; for example, asking at 7:00 with a 9:00–18:00 day gives 9:00 today.
            return DatetimeWithReason(
                contactTime.withTime(contactTime.startOfWorkingDay(workingDays)),
                if (!userIsInContactTimeZone) "Start of working day" else null
            )

        // if user asks in the first half of the contact's working day, call the contact in the middle of it
        if (contactTime.isWorkingDayFirstHalf(workingDays))
            // In the first half the day's middle time is offered; from the middle onwards the
            // method falls through to null.
            return DatetimeWithReason(
                contactTime.withTime(contactTime.middleOfWorkingDay(workingDays))
            )

        return null // today contact is done, offer next days message instead
    }

    /**
     * Offers to call contact at the start or in the middle of their next working day.
     */
    private fun getNextWorkingDayAvailableTimes(
        contactTime: KotlinXDateTime,
        contactTimeZone: ATimeZone,
        contactWorkingDays: List<TD_WorkingDays>,
        userIsInContactTimeZone: Boolean = true
    ): List<DatetimeWithReason> {
        // If no next working day is found, nothing is offered for it.
        val nextWorkingDay = contactTime.getNextWorkingDay(contactWorkingDays, contactTimeZone)
            ?: return emptyList()
        val workingDays = nextWorkingDay.activeWorkingDays(contactWorkingDays)
        // The start comes before the middle, and this order matters because
        // getPreconfiguredPostponeMessageDates keeps only the first two entries.
        return listOf(
            DatetimeWithReason(
                nextWorkingDay.withTime(nextWorkingDay.startOfWorkingDay(workingDays)),
                if (!userIsInContactTimeZone) "Start of working day" else null
            ),
            DatetimeWithReason(
                nextWorkingDay.withTime(nextWorkingDay.middleOfWorkingDay(workingDays))
            ),
        )
    }

    /**
     * Tries to yield up to two options: the nearest available time today, if any,
     * followed by the times offered on the contact's next working day.
     */
    private fun getPreconfiguredPostponeMessageDates(
        contactTime: KotlinXDateTime,
        contactTimeZone: ATimeZone,
        contactWorkingDays: List<TD_WorkingDays> = emptyList(),
        userIsInContactTimeZone: Boolean = true
    ): List<DatetimeWithReason> {
        // Today's time, when found, comes first, so take(2) keeps it plus the next day's start and
        // drops the next day's middle. With nothing today, both next-day times remain. The result
        // has zero, one or two entries.
        return (listOfNotNull(getNearestAvailableTime(contactTime, contactWorkingDays, userIsInContactTimeZone))
                + getNextWorkingDayAvailableTimes(contactTime, contactTimeZone, contactWorkingDays, userIsInContactTimeZone)
                ).take(2)
    }

    /**
     * A target instant in a given zone, with an optional detail that becomes the option's details.
     */
    private data class DatetimeWithReason(
        val datetime: KotlinXDateTime,
        val reason: String? = null
    ) {
        fun toOption(
            userDateTime: KotlinXDateTime,
            userTimeZone: ATimeZone,
            sameTimeZone: Boolean,
            contactName: String,
            absence: PostponedScheduleOption.Absence? = null
        ): PostponedScheduleOption {
            // Converted to the user's zone: the title and date use this value, while the notice
            // gets both the original and the converted time.
            val userDatetime = datetime.withZone(userTimeZone)
            return PostponedScheduleOption(
                title = formatUserDateTime(  // Call when it's Monday 12:15 AM
                    userDateTime,
                    userDatetime,
                    sameTimeZone
                ),
                timezoneDifferenceNotice = if (!sameTimeZone) formatContactDateTime( // It will be Sunday 9:15 PM UTC
                    contactName,
                    datetime,
                    userDatetime
                ) else null,
                details = reason,
                absence = absence,
                date = userDatetime
            )
        }

        /**
         * The current user's view uses the client zone and no notice. The absence attached is the
         * one found for `time` among cd.absences, passed through toAbsence twice to reach the
         * option's absence type.
         */
        fun toCurrentUserOption(
            userDateTime: KotlinXDateTime,
            time: KotlinXDateTime,
            cd: PostponedScheduleOptionsProvider.ContactData
        ): PostponedScheduleOption {
            return toOption(
                userDateTime,
                clientTimeZone,
                sameTimeZone = true,
                cd.firstName,
                getAbsence(cd.absences, time)?.toAbsence()?.toAbsence()
            )
        }
    }
}
