/*
 * Models a commit set review as a record of the code review hierarchy, with each field of the base
 * record as a constructor property. The arena id defaults to an id built from CodeReviewArena and
 * the project id, and the readable key is derived once from the project key and the number.
 */
package circlet.code.api

import circlet.client.api.M2ChannelRecord
import circlet.client.api.ProjectKey
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.Unfurl
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

/**
 * A review of a set of commits. Its key is made from the project key and the number.
 */
@ApiSerializable
data class CommitSetReviewRecord(
    override val id: String,
    override val project: ProjectKey,
    override val projectId: String,
    override val number: Int,
    override val title: String,
    override val titleUnfurls: List<Unfurl>?,
    override val state: CodeReviewState,
    override val canBeReopened: Boolean?,
    override val createdAt: Long,
    override val createdBy: Ref<TD_MemberProfile>?,
    override val timestamp: Long?,
    override val turnBased: Boolean?,
    override val participants: List<CodeReviewParticipant>,
    override val feedChannel: Ref<M2ChannelRecord>?,
    override val feedChannelId: String?,
    override val descriptionFeedChannelItemId: String?,
    override val readOnly: Boolean?,
    override val temporaryId: String? = null,
    override val arenaId: String = id(CodeReviewArena, projectId),
    override val externalLink: ExternalCodeReviewLink? = null,
) : CodeReviewRecord(), ARecord {
    /**
     * The key is set at construction, so copy() recomputes it. As a body property it takes no part
     * in equals or hashCode. For project key ABC and number 12, it is ABC-CR-12.
     */
    override val key: String = project.toCommitSetReviewId(number)
}
