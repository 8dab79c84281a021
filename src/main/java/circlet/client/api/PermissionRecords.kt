package circlet.client.api

import circlet.platform.api.annotations.HttpApiUrlParam
import circlet.platform.api.serialization.ApiSerializable

/**
 * A context that rights are granted in, such as the organization, a project or a document.
 */
@ApiSerializable
interface PermissionContextApi {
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
