/*
 * Holds one merge request as an API-serializable record: its project, number, title, state,
 * creator, feed channel, branch pairs and several flags gated by API feature annotations. It fills
 * the members that CodeReviewRecord and ARecord declare. Two values are derived rather than
 * required: arenaId defaults from the review arena and projectId, and key is built from the
 * project and number.
 */
package circlet.code.api

import circlet.client.api.M2ChannelRecord
import circlet.client.api.ProjectKey
import circlet.client.api.ProjectReposRecord
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.Unfurl
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * arenaId defaults to id(CodeReviewArena, projectId), so records of one project share that arena
 * id unless a caller passes another; safeMergeInProgress defaults to false, and hasOwnedFiles and
 * temporaryId default to null.
 */
@ApiSerializable
data class MergeRequestRecord(
    override val id: String,
    override val project: ProjectKey,
    override val projectId: String,
    override val number: Int,
    override val title: String,
    @NotHttpApi override val titleUnfurls: List<Unfurl>?,
    override val state: CodeReviewState,
    override val canBeReopened: Boolean?,
    override val createdAt: Long,
    override val createdBy: Ref<TD_MemberProfile>?,
    @property:ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    override val timestamp: Long?,
    override val turnBased: Boolean?,
    @Deprecated("Use [ReviewParticipants] arena extension instead")
    @NotHttpApi override val participants: List<CodeReviewParticipant>,
    @Deprecated("Use m2.getChannel(ChannelIdentifier.Id(feedChannelId))")
    override val feedChannel: Ref<M2ChannelRecord>?,
    @property:ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    override val feedChannelId: String?,
    @property:ApiFlagAnnotation(CodeReviewService.Flags.ReviewDescription::class)
    @NotHttpApi override val descriptionFeedChannelItemId: String?,

    val branchPairs: List<MergeRequestBranchPair>,
    @Deprecated("Deprecated since 2022-09-13, always null")
    @NotHttpApi val projectRepos: Ref<ProjectReposRecord>?,
    @property:ApiFlagAnnotation(CodeReviewService.Flags.MakeReviewReadOnly::class)
    override val readOnly: Boolean?,
    @Deprecated("Deprecated since 2022-03-21. Use extension SafeMergeRecord")
    @NotHttpApi
    val safeMergeInProgress: Boolean? = false,
    @property:ApiFlagAnnotation(CodeReviewService.Flags.FilterReviewChangesOwnedByMe::class)
    @NotHttpApi
    val hasOwnedFiles: Boolean? = null,
    override val temporaryId: String? = null,
    override val arenaId: String = id(CodeReviewArena, projectId),
    override val externalLink: ExternalCodeReviewLink?,
) : CodeReviewRecord(), ARecord {

    // Set in the class body rather than the constructor, so it is rebuilt from project and number
    // on every construction, copy() included, and cannot disagree with them.
    override val key: String = project.toMergeRequestId(number)

}
