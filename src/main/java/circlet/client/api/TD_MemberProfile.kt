package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

/**
 * A member of the organization.
 */
@ApiSerializable
data class TD_MemberProfile(
    override val id: String,
    val username: String,
    val name: TD_ProfileName,
    val speaksEnglish: Boolean,
    val smallAvatar: String?,
    val avatar: String?,
    val profilePicture: String?,
    val languages: List<TD_ProfileLanguage>,
    override val archived: Boolean,
    val notAMember: Boolean,
    val suspended: Boolean?,
    val suspendedAt: KotlinXDateTime?,
    val joined: KotlinXDate?,
    val leftAt: KotlinXDateTime?,
    val external: Boolean?,
    val externalLight: Boolean?,
    override val arenaId: String,
    override val temporaryId: String? = null
) : ARecord
