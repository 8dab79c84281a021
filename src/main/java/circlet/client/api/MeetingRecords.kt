package circlet.client.api

import circlet.client.api.apps.ES_App
import circlet.platform.api.Ref
import platform.db.annotations.DbSerializable

/**
 * Who organizes a meeting.
 */
sealed class MeetingOrganizer {
    data class User(val profileRef: Ref<TD_MemberProfile>) : MeetingOrganizer()
    data class ExternalUser(val email: String) : MeetingOrganizer()
    /**
     * The app ref is nullable, so an application organizer can be recorded without naming which
     * app.
     */
    data class Application(val applicationRef: Ref<ES_App>?) : MeetingOrganizer()
    /**
     * Holds no profile ref or e-mail, so nothing about who organized the meeting is carried.
     */
    object HiddenUser : MeetingOrganizer()
}

/**
 * A meeting organized by a member.
 */
@DbSerializable
data class UserOrganizerDTO(val profileId: String) : MeetingOrganizerDTO

/**
 * A meeting organized by someone outside the organization, known by e-mail.
 */
@DbSerializable
data class ExternalUserOrganizerDTO(val email: String) : MeetingOrganizerDTO
