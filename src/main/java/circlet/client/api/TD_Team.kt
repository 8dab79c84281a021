package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A team of the organization; teams nest under their parent.
 */
@ApiSerializable
data class TD_Team(
    override val id: String,
    val name: String,
    val description: String,
    val parent: Ref<TD_Team>?,
    val emails: Array<String>?,
    val channelId: String?,
    override val archived: Boolean,
    val disbanded: Boolean?,
    val disbandedAt: KotlinXDate?,
    val externalId: String?,
    val defaultManager: Ref<TD_MemberProfile>?,
    override val arenaId: String,
    override val temporaryId: String? = null
) : ARecord
