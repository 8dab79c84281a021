package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.ExtRecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * A role a participant holds in a project, as the server reports it.
 */
@ApiSerializable
interface ProjectRoleApi

/**
 * The member role of a project.
 */
@ApiSerializable
@ApiFlagAnnotation(ProjectTeam.Flags.NewMembersNew::class)
class ProjectMemberRoleApi : ProjectRoleApi

/**
 * A project role named in a call.
 */
@ApiSerializable
interface ProjectRoleIn

/**
 * The member role of a project, named in a call.
 */
@ApiSerializable
@ApiFlagAnnotation(ProjectTeam.Flags.NewMembersNew::class)
object ProjectMemberRoleIn : ProjectRoleIn

/**
 * A member taking part in a project, and their roles there.
 */
@ApiSerializable
data class ParticipantOnProject(
    val profile: Ref<TD_MemberProfile>,
    val roles: List<ProjectRoleApi>
)

/**
 * A team taking part in a project, and its roles there.
 */
@ApiSerializable
data class ParticipantTeamOnProject(
    val team: Ref<TD_Team>,
    val roles: List<ProjectRoleApi>
)

/**
 * A member of a project's team.
 */
@ApiSerializable
data class ProjectTeamMemberRecord(
    override val id: String,
    val profile: Ref<TD_MemberProfile>,
    val role: String?,
    override val archived: Boolean,
    override val arenaId: String
) : ARecord

/**
 * The members of a project's team, kept beside the project.
 */
@ApiSerializable
data class ProjectTeamRecord(
    override val id: String,
    val members: List<Ref<ProjectTeamMemberRecord>>,
    override val arenaId: String
) : ExtRecord<PR_Project>

/**
 * The members of a project, kept beside the project.
 */
@ApiSerializable
data class ProjectMembersRecord(
    override val id: String,
    val members: List<Ref<TD_MemberProfile>>,
    override val arenaId: String
) : ExtRecord<PR_Project>

/**
 * The guests of a project, kept beside the project.
 */
@ApiSerializable
data class ProjectGuestRecord(
    override val id: String,
    val guests: List<Ref<TD_MemberProfile>>,
    override val arenaId: String
) : ExtRecord<PR_Project>

/**
 * The repositories of a project, kept beside the project.
 */
@ApiSerializable
data class ProjectReposRecord(
    override val id: String,
    val repos: List<PR_RepositoryInfo>,
    override val arenaId: String
) : ExtRecord<PR_Project>

/**
 * The tags of a project, kept beside the project.
 */
@ApiSerializable
data class ProjectTagsRecord(
    override val id: String,
    val tags: List<String>,
    override val arenaId: String
) : ExtRecord<PR_Project>

/**
 * A repository of a project.
 */
@ApiSerializable
data class PR_RepositoryInfo(
    val id: String?,
    val name: String,
    val description: String?,
    val defaultBranch: BranchInfo?,
    val latestActivity: KotlinXDateTime?
)

/**
 * A right, by its code, and whether the current user holds it.
 */
@ApiSerializable
data class DTO_Right(
    val typeCode: String,
    val code: String,
    val title: String,
    val granted: Boolean
)

/**
 * The rights of the current user in some context.
 */
@ApiSerializable
data class DTO_Rights(val rights: List<DTO_Right>)

/**
 * Where a project parameter or secret applies: the whole project or one repository.
 */
@ApiSerializable
sealed class ProjectParameterScope {
    /**
     * A single object, so every project-wide scope compares equal to every other.
     */
    @ApiSerializable
    object Project : ProjectParameterScope()

    /**
     * The repository is a plain string and the scope holds nothing else; two scopes are equal when
     * the strings match.
     */
    @ApiSerializable
    data class Repository(val repository: String) : ProjectParameterScope()
}

/**
 * A parameter of a project, kept in a bundle.
 */
@ApiSerializable
interface ParameterRecord : ARecord {
    /**
     * Every parameter belongs to exactly one bundle, the one create or createInDefaultBundle put
     * it in.
     */
    val bundleId: String
    /**
     * The key given at creation; update changes the value and description by id but never the key.
     */
    val key: String
    /**
     * Optional; the creating calls pass null when no description is given.
     */
    val description: String?
    val createdAt: KotlinXDateTime?
    val createdBy: CPrincipal?
    val updatedAt: KotlinXDateTime?
    val updatedBy: CPrincipal?
}

/**
 * A plain project parameter: its value is readable.
 */
@ApiSerializable
data class PlainParameterRecord(
    override val id: String,
    override val temporaryId: String?,
    override val archived: Boolean,
    override val bundleId: String,
    override val key: String,
    val value: String,
    override val description: String?,
    override val createdAt: KotlinXDateTime?,
    override val createdBy: CPrincipal?,
    override val updatedAt: KotlinXDateTime?,
    override val updatedBy: CPrincipal?,
    override val arenaId: String
) : ParameterRecord
