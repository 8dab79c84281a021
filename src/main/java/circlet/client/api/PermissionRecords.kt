package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiUrlParam
import circlet.platform.api.serialization.ApiSerializable

/**
 * A context that rights are granted in, such as the organization, a project or a document.
 */
@ApiSerializable
interface PermissionContextApi {
    /**
     * Each context turns itself into an identifier, so a context and its identifier can be handled
     * the same way.
     */
    val identifier: PermissionContextIdentifier
}

/**
 * Names a [PermissionContextApi] by id.
 */
@ApiSerializable
@HttpApiUrlParam
abstract class PermissionContextIdentifier

/**
 * The whole organization as a permission context.
 */
@ApiSerializable
@HttpApiUrlParam.Const("global")
object GlobalPermissionContextIdentifier : PermissionContextIdentifier() {
    /**
     * Readable form only; note "Global" here against the lower-case "global" in the annotation.
     */
    override fun toString(): String = "Global"
}

/**
 * A right: its code and how it is shown.
 */
@ApiSerializable
data class CRight(val code: String, val title: String, val description: String?)

/**
 * The codes of the rights a member holds in the organization.
 */
@ApiSerializable
data class GlobalRights(val rights: List<String>)

/**
 * The codes of the rights a member holds in one team.
 */
@ApiSerializable
data class TeamWithRights(val team: String, val rights: List<String>)

/**
 * The rights a member holds in their teams.
 */
@ApiSerializable
data class TeamRights(val teamToRights: List<TeamWithRights>)

/**
 * The codes of the rights a profile holds in a context.
 */
@ApiSerializable
data class ProfileRights(val rights: List<String>)

/**
 * The scope of an access token: which rights it carries, in which contexts.
 */
@ApiSerializable
data class XScopeApi(val scope: String)

/**
 * The whole organization as a permission context.
 */
@ApiSerializable
object GlobalPermissionContext : PermissionContextApi {
    /**
     * Always the one GlobalPermissionContextIdentifier object, whatever the caller.
     */
    override val identifier: PermissionContextIdentifier
        get() = GlobalPermissionContextIdentifier
}

/**
 * A project as a permission context.
 */
@ApiSerializable
data class ProjectPermissionContext(val project: Ref<PR_Project>) : PermissionContextApi {
    /**
     * Always names the project by id, never by key, so it does not equal an identifier built with
     * ProjectIdentifier.Key.
     */
    override val identifier: PermissionContextIdentifier
        get() = ProjectPermissionContextIdentifier(ProjectIdentifier.Id(project.id))
}

/**
 * Names a project as a permission context.
 */
@ApiSerializable
@HttpApiUrlParam.Var
data class ProjectPermissionContextIdentifier(val project: ProjectIdentifier) : PermissionContextIdentifier() {
    /**
     * The data class text of the inner identifier shows through, e.g. "Project: Id(id=42)" for
     * ProjectIdentifier.Id("42").
     */
    override fun toString(): String = "Project: $project"
}

/**
 * A team as a permission context.
 */
@ApiSerializable
data class TeamPermissionContext(val team: Ref<TD_Team>) : PermissionContextApi {
    /**
     * The team ref's id is used as it is; the identifier holds only that string.
     */
    override val identifier: PermissionContextIdentifier
        get() = TeamPermissionContextIdentifier(team.id)
}

/**
 * Names a team as a permission context.
 */
@ApiSerializable
@HttpApiUrlParam.Var
data class TeamPermissionContextIdentifier(val team: String) : PermissionContextIdentifier() {
    /**
     * E.g. "Team: 7" for team id "7".
     */
    override fun toString(): String = "Team: $team"
}

/**
 * A chat channel as a permission context.
 */
@ApiSerializable
data class ChannelPermissionContext(val channel: Ref<M2ChannelRecord>) : PermissionContextApi {
    /**
     * The channel ref's id is used as it is; no lookup of the channel happens here.
     */
    override val identifier: PermissionContextIdentifier
        get() = ChannelPermissionContextIdentifier(channel.id)
}

/**
 * Names a chat channel as a permission context.
 */
@ApiSerializable
@HttpApiUrlParam.Var
data class ChannelPermissionContextIdentifier(val channel: String) : PermissionContextIdentifier() {
    /**
     * E.g. "Channel: 9" for channel id "9".
     */
    override fun toString(): String = "Channel: $channel"
}

/**
 * A folder of documents as a permission context.
 */
@ApiSerializable
data class DocumentFolderPermissionContext(val folder: Ref<DocumentFolder>) : PermissionContextApi {
    /**
     * The folder ref's id is used as it is; no lookup of the folder happens here.
     */
    override val identifier: PermissionContextIdentifier
        get() = DocumentFolderPermissionContextIdentifier(folder.id)
}

/**
 * Names a folder of documents as a permission context.
 */
@ApiSerializable
@HttpApiUrlParam.Var
data class DocumentFolderPermissionContextIdentifier(val folder: String) : PermissionContextIdentifier() {
    /**
     * E.g. "DocumentFolder: 3" for folder id "3"; the label has no space inside.
     */
    override fun toString(): String = "DocumentFolder: $folder"
}
