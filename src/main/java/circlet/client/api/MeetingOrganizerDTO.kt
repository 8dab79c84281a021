/*
 * Empty @DbSerializable interface that MeetingOrganizer.toDTO returns as its result type.
 */
package circlet.client.api

import platform.db.annotations.DbSerializable

@DbSerializable
interface MeetingOrganizerDTO
