package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A member's place in a team with a role; an edit waiting for approval points at the membership it changes.
 */
@ApiSerializable
data class TD_Membership(
    override val id: String,
    val member: Ref<TD_MemberProfile>,
    val team: Ref<TD_Team>,
    val role: Ref<TD_Role>,
    val lead: Boolean,
    val manager: Ref<TD_MemberProfile>?,
    val since: KotlinXDate?,
    val till: KotlinXDate?,
    val activeSince: KotlinXDateTime?,
    val activeTill: KotlinXDateTime?,
    val requiresApproval: Boolean,
    override val archived: Boolean,
    val editFor: Ref<TD_Membership>?,
    val pendingEdit: Ref<TD_Membership>?,
    val approver: Ref<TD_MemberProfile>?,
    override val arenaId: String,
    override val temporaryId: String? = null
) : ARecord
