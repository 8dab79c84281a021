/*
 * Implements MeetingOrganizerDTO with no members of its own, marked for database serialization.
 */
package circlet.client.api

import platform.db.annotations.DbSerializable

@DbSerializable
public class HiddenUserDTO : MeetingOrganizerDTO
