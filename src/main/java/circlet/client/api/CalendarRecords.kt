package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * The state of a member's link to an external calendar, with a warning to show when the link
 * needs attention.
 */
@ApiSerializable
data class ExternalCalendarStateRecord(
    override val id: String,
    val warning: String?,
    override val arenaId: String
) : ARecord

/**
 * The days a member works remotely.
 */
data class RemoteDaysEvent(val profile: Ref<TD_MemberProfile>, val days: List<KotlinXDate>)

/**
 * The days that are not workdays for a member, by the workdays of their location.
 */
data class NonWorkingDaysEvent(val profile: Ref<TD_MemberProfile>, val days: List<KotlinXDate>)

/**
 * A public holiday: its name, day, calendar, and whether it is a working day moved elsewhere.
 */
@ApiSerializable
data class PublicHolidayRecord(
    override val id: String,
    val calendar: Ref<PublicHolidayCalendarRecord>,
    val name: String,
    val date: KotlinXDate,
    val workingDay: Boolean,
    override val archived: Boolean,
    override val arenaId: String
) : ARecord

/**
 * The public holidays a member has, by the calendars of their locations.
 */
data class HolidaysEvent(val profile: Ref<TD_MemberProfile>, val holidays: List<Ref<PublicHolidayRecord>>)
