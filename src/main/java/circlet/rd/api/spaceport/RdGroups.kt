/*
 * Manages team memberships under the rd/groups resource: adding a profile to a team, moving a
 * membership to another team, and deleting it. Every operation needs the EditTeam right, is gated
 * by the Init flag and carries an empty default-value annotation. Adding and moving return the
 * membership reference.
 */
package circlet.rd.api.spaceport

import circlet.client.api.ProfileIdentifier
import circlet.client.api.TD_Membership
import circlet.common.permissions.EditTeam
import circlet.platform.api.Api
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import circlet.platform.features.SpaceRd
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

@SpaceRd
@HttpApi(resource = "rd/groups", internal = true)
interface RdGroups : Api {
    /**
     * Creates a membership for the given profile in the team identified by teamId.
     */
    @Rest.Create
    @Rights(rights = [EditTeam::class])
    @ApiFlagAnnotation(Flags.Init::class)
    @DefaultParameterValues()
    suspend fun addToGroup(profile: ProfileIdentifier, teamId: String): Ref<TD_Membership>

    /**
     * The membershipId parameter matches the {membershipId} path segment, and teamId names the
     * destination team.
     */
    @Rest.Update("{membershipId}")
    @Rights(rights = [EditTeam::class])
    @ApiFlagAnnotation(Flags.Init::class)
    @DefaultParameterValues()
    suspend fun moveToGroup(membershipId: String, teamId: String): Ref<TD_Membership>

    /**
     * Removal is addressed through the same {membershipId} segment and returns nothing.
     */
    @Rest.Delete("{membershipId}")
    @Rights(rights = [EditTeam::class])
    @ApiFlagAnnotation(Flags.Init::class)
    @DefaultParameterValues()
    suspend fun deleteGroupMembership(membershipId: String)

    /**
     * This flag set is named rd_groups. Init is its flag number 1, and all three operations above
     * share it.
     */
    object Flags : ApiFlags("rd_groups") {
        object Init : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
