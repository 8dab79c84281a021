/*
 * Builds the reactive state for one day's list of a member's events, holidays, birthdays and
 * absences, where the day is today shifted by the active page number. Calendar events, birthdays
 * and the external calendar warning are fetched only when the shown profile is the current user.
 * Holidays and absences need a profile reference. The cells and derived values read date(), so
 * they re-evaluate when the page changes, and the two totals merge whichever lists have loaded.
 */
package circlet.landing

import circlet.absences.ProfileAbsenceHistoryVM
import circlet.client.api.AbsenceRecord
import circlet.client.api.BirthdayEvent
import circlet.client.api.ConnectionStateWarning
import circlet.client.api.ExternalCalendarStateArena
import circlet.client.api.ExternalCalendarStateRecord
import circlet.client.api.MeetingRecord
import circlet.client.api.PublicHolidayRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.impl.calendarService
import circlet.client.api.impl.publicHolidays
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.isAfter
import circlet.platform.api.isBefore
import circlet.platform.api.isSame
import circlet.platform.api.plusDays
import circlet.platform.api.today
import circlet.platform.client.KCircletClient
import circlet.platform.client.propertyFetch
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.cell
import runtime.reactive.derived
import runtime.reactive.getOrNull
import runtime.reactive.load

class EventsAndAbsencesVM(override val lifetime: Lifetime, private val activePage: MutableProperty<Int>, private val profileRef: Ref<TD_MemberProfile>?,
                          private val client: KCircletClient, private val me: TD_MemberProfile, hasGoogleIntegration: Boolean) : Lifetimed {
    private val isMe = profileRef?.id == me.id

    /**
     * Loaded only when Google integration is on and the profile is the user's own; otherwise this
     * stays null and so does the warning below.
     */
    private val calendarStateRecord = if (hasGoogleIntegration && isMe) load {
        propertyFetch(Ref("", id(ExternalCalendarStateArena, me.id), client.arena))
    } else null

    /**
     * For example, page 0 is today and page 2 is the day after tomorrow.
     */
    val date = derived { today plusDays activePage() }

    val calendarEvents = cell(null) { if (isMe) client.api.calendarService().calendarEvents(date(), date()) else emptyArray() }

    val allHolidays = cell(null) {
        // Without a profile reference the holidays stay null, which the totals below treat as an
        // empty list.
        profileRef?.id?.let { id -> client.api.publicHolidays().profileHolidaysRefs(date(), date(), id, false) }
    }

    val externalCalendarStateWarning = this.derived {
        calendarStateRecord?.invoke()?.getOrNull()?.invoke()?.warning
    }

    val birthdays = cell(null) { if (isMe) client.api.calendarService().starredBirthdayEvents(date(), date()) else emptyArray() }

    private val absenceHistory = profileRef?.let { ProfileAbsenceHistoryVM(lifetime, client, profileRef).absences }

    val absences = this.derived {
        // Keeps absences that cover the date: they end on or after it and start on or before it.
        absenceHistory?.invoke()?.filter { it.till isSame date() || it.till isAfter date() }?.filter {
            it.since isBefore date() || it.since isSame date()
        }
    }

    // Absences starting within the next seven days; only shown when today is selected
    val upcomingAbsences = this.derived {
        // For example, if today is the 10th, absences starting from the 11th through the 17th are
        // kept.
        if (date() isSame today) {
            absenceHistory?.invoke()
                ?.filter { it.since isAfter date() }
                ?.filter { it.since isBefore ( date() plusDays 8 ) }
        } else null
    }

    /**
     * Lists that are still null count as empty, so this stays true until some list has items.
     */
    private val isEmpty = cell(true) {
        ((absences() ?: emptyList())+
                (allHolidays() ?: emptyArray())+
                (birthdays() ?: emptyArray())+
                (calendarEvents() ?: emptyArray())).isEmpty()
    }

    /**
     * Starts at 0 and grows as each list loads.
     */
    val size = cell(0) {
        ((absences() ?: emptyList())+
                (allHolidays() ?: emptyArray())+
                (birthdays() ?: emptyArray())+
                (calendarEvents() ?: emptyArray())).size
    }

    fun isEmpty(): Property<Boolean> {
        return isEmpty
    }
}
