package circlet.client.api.auth.modules

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.ARecord
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * An authentication module of the organization: its key, name, whether it is on, its icon and its settings.
 */
@ApiSerializable
data class ES_AuthModule(
    override val id: String,
    val key: String,
    val name: String,
    val enabled: Boolean,
    val iconDataURI: String?,
    val settings: ES_AuthModuleSettings,
    override val arenaId: String
) : ARecord

/**
 * How many logins go through an authentication module.
 */
@ApiSerializable
data class AuthModuleUsage(val authModule: Ref<ES_AuthModule>, val usages: Int)

/**
 * The logins of a member, kept beside the member's profile.
 */
@ApiSerializable
data class ProfileLoginsRecord(
    override val id: String,
    override val arenaId: String
) : ExtRecord<TD_MemberProfile>
