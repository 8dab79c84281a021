/*
 * Holds one calendar event with its id, type, spec and related records, plus an optional internal
 * id and calendar.
 */
package circlet.client.api

import circlet.common.calendar.CalendarEventSpec
import circlet.common.calendar.CalendarIdentifier
import circlet.platform.api.ARecord

data class CalendarEventObject(
    val id: String,
    val kind: CalendarEventType,
    val spec: CalendarEventSpec,
    val objects: List<ARecord> = emptyList(),
    val internalId: String? = null,
    val calendar: CalendarIdentifier? = null
) {
    /**
     * True only when there is at least one record and every record is archived, so an empty list
     * yields false.
     */
    val archived get() = objects.isNotEmpty() && objects.all { it.archived }
}
