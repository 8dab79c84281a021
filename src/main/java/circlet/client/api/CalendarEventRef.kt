/*
 * Identifies a calendar event by the record it refers to and its kind.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CalendarEventRef(
    val ref: Ref<out ARecord>,
    val kind: CalendarEventKind
)
