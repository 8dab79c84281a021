/*
 * Pairs a period of two longs with an all-day flag, marked for database and API serialization.
 */
package circlet.common.meetings

import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ApiSerializable

import platform.db.annotations.DbSerializable

@DbSerializable @ApiSerializable
data class MeetingTimeRange(val period: Pair<Long, Long>, val allDay: Boolean) {
    /**
     * Two all-day ranges match whatever their periods; otherwise both fields must be equal.
     */
    fun isSame(other: MeetingTimeRange): Boolean = (allDay && other.allDay) || this == other

    override fun toString(): String = if (allDay) {
        "all day"
    }
    else {
        "${period.first.aDateTime()} - ${period.second.aDateTime()}"
    }
}
