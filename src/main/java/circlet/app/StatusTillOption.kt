/*
 * Models the choices for when a status clears: each option carries a label and computes its clear
 * time. withResetStartTime rebuilds the minutes-based option from the current moment, while the
 * date-based options return themselves unchanged.
 */
package circlet.app

import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.ANow
import circlet.platform.api.format
import circlet.platform.api.nextMidnight
import circlet.platform.api.nextWeek
import circlet.platform.api.plusMinutes
import circlet.platform.api.toDateTimeAtEndOfDay
import runtime.date.DateFormat

/**
 * clearAfterText is the label: TillDay derives it from its date, TillMidnight and TillNextWeek use
 * fixed text, and TillMinutesPass takes it from the caller.
 */
internal sealed class StatusTillOption(val clearAfterText: String) {
    abstract fun clearAt(): KotlinXDateTime

    abstract fun withResetStartTime(): StatusTillOption

    class TillMinutesPass(val startTime: KotlinXDateTime, val intervalMinutes: Int, clearAfterText: String) :
        StatusTillOption(clearAfterText) {
        /**
         * Measured from the stored start, so an option built earlier keeps its old deadline until
         * withResetStartTime is called. For example, a start of 10:00 with 30 minutes gives 10:30.
         */
        override fun clearAt(): KotlinXDateTime = startTime.plusMinutes(intervalMinutes)

        override fun withResetStartTime(): TillMinutesPass =
            TillMinutesPass(ANow, intervalMinutes, clearAfterText)
    }

    class TillDay(val date: KotlinXDate) : StatusTillOption(date.format(DateFormat.MONTH_AND_DAY)) {
        override fun clearAt(): KotlinXDateTime = date.toDateTimeAtEndOfDay()

        override fun withResetStartTime(): TillDay = this
    }

    class TillMidnight : StatusTillOption("Today") {
        /**
         * Read from ANow on every call, so the result follows the clock and needs no reset.
         */
        override fun clearAt(): KotlinXDateTime = ANow.nextMidnight()

        override fun withResetStartTime(): TillMidnight = this
    }

    class TillNextWeek(val firstDayOfWeek: Int) : StatusTillOption("This week") {
        override fun clearAt(): KotlinXDateTime = ANow.nextWeek(firstDayOfWeek)

        override fun withResetStartTime(): TillNextWeek = this
    }
}
