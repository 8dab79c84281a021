/*
 * Pairs an optional recurrence string with a timezone id, marked for database and API
 * serialization.
 */
package circlet.common.meetings

import circlet.platform.api.serialization.ApiSerializable

import platform.db.annotations.DbSerializable

@DbSerializable @ApiSerializable
data class RecurrenceSettings(val recurrence: String?, val timezoneId: String) {
    override fun toString(): String = "$recurrence by timezone $timezoneId')"
}
