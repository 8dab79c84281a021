/*
 * Gives meeting origins display names, maps each MeetingOrganizer case to its DTO, and decides
 * which organizers count as hidden.
 */
package circlet.client.api

fun MeetingOrigin.description(): String = when (this) {
    MeetingOrigin.User -> "User"
    MeetingOrigin.GoogleCalendar -> "Google Calendar"
}

const val PRIVATE_USER_EMAIL = "private_user@example.org"

private val HIDDEN_DTO = HiddenUserDTO()

/**
 * An Application without applicationRef falls back to a fresh HiddenUserDTO, while HiddenUser
 * reuses one shared instance.
 */
fun MeetingOrganizer.toDTO(): MeetingOrganizerDTO = when (this) {
    is MeetingOrganizer.User -> UserOrganizerDTO(profileRef.id)
    is MeetingOrganizer.ExternalUser -> ExternalUserOrganizerDTO(email)
    is MeetingOrganizer.Application -> applicationRef?.let { ApplicationOrganizerDTO(it.id) } ?: HiddenUserDTO()
    is MeetingOrganizer.HiddenUser -> HIDDEN_DTO
}

/**
 * An external user whose email equals PRIVATE_USER_EMAIL is hidden too.
 */
fun MeetingOrganizer.isHidden(): Boolean =
    this is MeetingOrganizer.HiddenUser || (this is MeetingOrganizer.ExternalUser && email == PRIVATE_USER_EMAIL)

val invalidMeetingOrganizer = MeetingOrganizer.ExternalUser("n/a")
