/*
 * Ties a calendar event type to the record it belongs to, with an event spec that may be absent.
 */
package circlet.client.api

import circlet.common.calendar.CalendarEventSpec
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CalendarEventDeclaration(
    val ref: Ref<out ARecord>,
    val type: CalendarEventType,
    val spec: CalendarEventSpec?
)
