/*
 * Enumerates five kinds of project team participation, from ADMIN to ORG_MEMBER.
 */
package circlet.client.api

enum class ProjectTeamParticipation {
    ADMIN,
    MEMBER,
    COLLABORATOR,
    GUEST,
    ORG_MEMBER
}
