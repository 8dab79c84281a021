/*
 * An invited participant has the same profile, team and sorted tags as an existing one. Its
 * external rights are read-only, and it has no state or removal.
 */
package circlet.projects.people

import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property

class InvitedProjectParticipant(
    override val profile: TD_MemberProfile?,
    override val team: TD_Team?,
    tags: List<ProjectParticipantTag>,
    externalRights: ProjectExternalUserRights?
) : ProjectParticipantVm(tags.sortedWith(tagComparator).mutableProperty()) {
    override val externalRights: Property<ProjectExternalUserRights?> = externalRights.property()
}
