/*
 * Declares the client HTTP API for a project's people under the projects/{project}/people base
 * path: listing, looking up, removing and changing roles of single profiles and whole teams. Reads
 * are tied to ViewProject and changes to AdminProject through the Rights annotation. Most methods
 * are gated by an ApiFlag from the nested Flags object. The newer methods take lists of roles to
 * add and remove, while the older deprecated ones take a single role string or raw id strings and
 * are still declared alongside them.
 */
package circlet.client.api

import circlet.client.api.td.TeamIdentifier
import circlet.common.permissions.AdminProject
import circlet.common.permissions.ViewProject
import circlet.platform.api.Api
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

@HttpApi("projects/{project}/people")
interface ProjectTeam : Api {
    /**
     * Paged listing whose relative path is joined to the interface's base path; role and query
     * default to null, and the batch defaults to BatchInfo(null, 100).
     */
    @Rest.Query(path = "members", displayName = "Get all participants")
    @HttpApiDoc("Returns all project participants")
    @Rights(ViewProject::class)
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun getAllParticipants(batchInfo: BatchInfo = BatchInfo(null, 100), project: ProjectIdentifier, role: ProjectRoleIn? = null, query: String? = null): Batch<ParticipantOnProject>

    /**
     * Same shape as getAllParticipants, but yields team entries instead of individual profiles.
     */
    @Rest.Query(path = "teams", displayName = "Get all participants")
    @HttpApiDoc("Returns all project participant teams")
    @Rights(ViewProject::class)
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun getAllParticipantTeams(batchInfo: BatchInfo = BatchInfo(null, 100), project: ProjectIdentifier, role: ProjectRoleIn? = null, query: String? = null): Batch<ParticipantTeamOnProject>

    /**
     * Returns a plain List for the given profiles rather than a paged Batch.
     */
    @Http.Get(path = "members/by-ids", displayName = "Get participants by profiles")
    @HttpApiDoc("Returns project participants by provided profiles")
    @Rights(ViewProject::class)
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun getParticipantsByProfileIds(project: ProjectIdentifier, profiles: List<ProfileIdentifier>): List<ParticipantOnProject>

    @Http.Get(path = "teams/by-ids", displayName = "Get participants by teams")
    @HttpApiDoc("Returns project participant teams by provided teams")
    @Rights(ViewProject::class)
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun getParticipantsByTeamIds(project: ProjectIdentifier, teams: List<TeamIdentifier>): List<ParticipantTeamOnProject>

    /**
     * The profile is a path segment, so one call removes one participant, and AdminProject is
     * needed rather than ViewProject.
     */
    @Rest.Delete(path = "members/{profile}", displayName = "Remove participant")
    @HttpApiDoc("Removes participant")
    @Rights(AdminProject::class)
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun removeParticipant(project: ProjectIdentifier, profile: ProfileIdentifier)

    @Rest.Delete(path = "teams/{team}", displayName = "Remove participant")
    @HttpApiDoc("Removes participant")
    @Rights(AdminProject::class)
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun removeTeamParticipant(project: ProjectIdentifier, team: TeamIdentifier)

    /**
     * Roles to add and roles to remove travel in the same request, so a role change needs only one
     * call.
     */
    @Http.Post(path = "members/update", displayName = "Update participant roles")
    @HttpApiDoc("Adds or removes project participant roles")
    @Rights(AdminProject::class)
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun updateParticipant(project: ProjectIdentifier, profile: ProfileIdentifier, addRoles: List<ProjectRoleIn>, removeRoles: List<ProjectRoleIn>)

    @Http.Post(path = "teams/update", displayName = "Update participant roles")
    @HttpApiDoc("Adds or removes project team participant roles")
    @Rights(AdminProject::class)
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun updateTeamParticipant(project: ProjectIdentifier, team: TeamIdentifier, addRoles: List<ProjectRoleIn>, removeRoles: List<ProjectRoleIn>)

    @kotlin.Deprecated("Use updateTeamParticipant")
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun addMemberTeam(
        project: ProjectIdentifier,
        teamId: String
    )

    /**
     * The only default body in the interface: addTeam("p1", "t1") wraps the string as
     * ProjectIdentifier.Id("p1") and forwards to addMemberTeam, so implementations supply only
     * addMemberTeam.
     */
    @kotlin.Deprecated("Use updateTeamParticipant")
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun addTeam(
        projectId: String,
        teamId: String
    ) = addMemberTeam(ProjectIdentifier.Id(projectId), teamId)

    /**
     * Takes one optional role string instead of role lists and returns a Ref to a
     * ProjectTeamMemberRecord.
     */
    @kotlin.Deprecated("Use updateParticipant")
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun addMember(project: ProjectIdentifier, profile: ProfileIdentifier, role: String? = null): Ref<ProjectTeamMemberRecord>

    /**
     * role defaults to KOption.none(), so leaving the argument out passes an empty option rather
     * than a role string.
     */
    @kotlin.Deprecated("Use updateParticipant")
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun updateMember(project: ProjectIdentifier, profile: ProfileIdentifier, role: KOption<String> = KOption.none())

    @kotlin.Deprecated("Use new API")
    @ApiFlagAnnotation(Flags.NewMembersNew::class)
    suspend fun removeMember(
        project: ProjectIdentifier,
        profile: ProfileIdentifier,
    )

    /**
     * Gated by RemoveMemberByProfileId rather than NewMembersNew, although it takes the same
     * parameters as removeMember.
     */
    @kotlin.Deprecated("Use new API")
    @ApiFlagAnnotation(Flags.RemoveMemberByProfileId::class)
    suspend fun removeMemberProfile(
        project: ProjectIdentifier,
        profile: ProfileIdentifier,
    )

    /**
     * This method and the three deprecated team methods after it carry no ApiFlagAnnotation.
     */
    @kotlin.Deprecated("Use new API")
    suspend fun attachTeam(project: ProjectIdentifier, team: String)

    @kotlin.Deprecated("Use new API")
    suspend fun detachTeam(project: ProjectIdentifier)

    @kotlin.Deprecated("Use new API")
    suspend fun extractTeam(project: ProjectIdentifier, name: String, parentTeamId: String? = null): Ref<TD_Team>

    /**
     * Its default batch is 15, against 100 for the new listings, and it returns profile references
     * rather than participant entries.
     */
    @kotlin.Deprecated("Use new API")
    suspend fun findMembers(project: ProjectIdentifier, batchInfo: BatchInfo = BatchInfo(null, 15), query: String? = null): Batch<Ref<TD_MemberProfile>>

    /**
     * Flags registered under the "projectTeam" group; each pairs a number within the group with a
     * SpaceOnPremiseVersions constant, and the methods above refer to them through
     * ApiFlagAnnotation.
     */
    object Flags : ApiFlags("projectTeam") {
        object RemoveMemberByProfileId : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)

        object NewMembers : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)

        object NewMembersNew : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
