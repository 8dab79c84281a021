/*
 * Links one member-profile reference to its ProjectTeamParticipation value.
 */
package circlet.client.api

import circlet.platform.api.Ref

data class PR_ProfileWithParticipation(
    val profile: Ref<TD_MemberProfile>,
    val participation: ProjectTeamParticipation
)
