/*
 * Lists the calendar event kinds, each with a fixed order number and flags for whether it applies
 * to a person, a team or a location.
 */
package circlet.client.api

import platform.db.annotations.OrderedEnum

/**
 * Every flag defaults to false, so a kind applies only where it sets one; Absence, for example, is
 * person-only.
 */
enum class CalendarEventKind(
    override val orderNumber: Int,
    val forPerson: Boolean = false,
    val forTeam: Boolean = false,
    val forLocation: Boolean = false
) : OrderedEnum {
    Absence(0, forPerson = true),
    Birthday(1, forPerson = true),
    MembershipEvent(2, forPerson = true, forTeam = true),
    Meeting(3, forPerson = true, forTeam = true, forLocation = true),
    PublicHoliday(4, forPerson = true, forTeam = true, forLocation = true),
    WorkingDays(5, forPerson = true)
}
