/*
 * Describes one person's part in a code review of a project: their role, member profile and
 * reviewing status.
 */
package circlet.code.api

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * Unless given, arenaId is the participant arena prefix followed by projectId, so it groups
 * records per project.
 */
@ApiSerializable
@Deprecated("Use CodeReviewParticipant")
data class CodeReviewParticipantRecord(
    override val id: String,
    val projectId: String,
    val role: CodeReviewParticipantRole,
    val profile: Ref<TD_MemberProfile>,
    val reviewerState: ReviewerState?,
    val theirTurn: Boolean?,
    override val archived: Boolean,
    override val temporaryId: String? = null,
    override val arenaId: String = CodeReviewParticipantArena.prefix + projectId
) : ARecord
