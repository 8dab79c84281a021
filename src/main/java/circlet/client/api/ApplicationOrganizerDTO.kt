/*
 * Marks an application, by its id, as a database-serializable meeting organizer.
 */
package circlet.client.api

import platform.db.annotations.DbSerializable

@DbSerializable
public data class ApplicationOrganizerDTO(
    public val appId: String
) : MeetingOrganizerDTO
