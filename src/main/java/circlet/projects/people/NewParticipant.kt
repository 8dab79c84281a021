/*
 * Describes a participant to be added, either a member profile or a team, each with the tags to
 * assign.
 */
package circlet.projects.people

import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team

interface NewParticipant {
    val tags : List<ProjectParticipantTag>
    class Profile(val profile: TD_MemberProfile, override val tags : List<ProjectParticipantTag>) : NewParticipant
    class Team(val team: TD_Team, override val tags : List<ProjectParticipantTag>) : NewParticipant
}
