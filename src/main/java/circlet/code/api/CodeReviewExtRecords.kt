package circlet.code.api

import circlet.client.api.ChannelItemRecord
import circlet.client.api.ExternalIssueId
import circlet.client.api.M2ChannelRecord
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.ARecord
import circlet.platform.api.ExtRecord
import circlet.platform.api.KDateTime
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.Unfurl
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

/** The discussion counts of a review (an extension of the review record, same id). */
@ApiSerializable
data class CodeReviewDiscussionCounter(
    override val id: String,
    val projectId: String,
    val counter: DiscussionCounter,
    override val arenaId: String = id(CodeReviewDiscussionCounterArenaV2, projectId),
    override val archived: Boolean = false,
) : ExtRecord<CodeReviewRecord>

/** The counts of the discussions not bound to code of a review. */
@ApiSerializable
data class CodeReviewUnboundDiscussionCounter(
    override val id: String,
    val counter: DiscussionCounter,
    override val arenaId: String = id(CodeReviewUnboundDiscussionCounterArena, id),
    override val archived: Boolean = false,
) : ExtRecord<CodeReviewRecord>

/** A discussion of a review that is not bound to a line of code: a thread on a feed message. */
@ApiSerializable
data class CodeReviewUnboundDiscussionRecord(
    override val id: String,
    val review: Ref<CodeReviewRecord>,
    val message: Ref<ChannelItemRecord>,
    val channel: Ref<M2ChannelRecord>? = null,
    val resolved: Boolean? = null,
    val rootMessageDeleted: Boolean? = null,
    override val arenaId: String = id(CodeReviewUnboundDiscussionArena, review.id),
    override val archived: Boolean = false,
    /** Set on the placeholder that stands in for a discussion the server no longer has. */
    val isArenaTombstone: Boolean = false,
) : ARecord

/** An old-style review discussion. */
@ApiSerializable
@Deprecated("Not used anymore, will be dropped soon")
data class CodeReviewDiscussionRecord(
    override val id: String,
    val review: Ref<CodeReviewRecord>,
    val created: KDateTime,
    val channel: Ref<M2ChannelRecord>? = null,
    override val arenaId: String = CodeReviewDiscussionArena.prefix + review.id,
    override val archived: Boolean = false,
    /** Set on the placeholder that stands in for a discussion the server no longer has. */
    val isArenaTombstone: Boolean = false,
) : ARecord

/** The issues linked to a review: Space issues by id and issues of external trackers. */
@ApiSerializable
data class CodeReviewIssues(
    override val id: String,
    val issueIds: List<String>,
    val externalIssueIds: List<ExternalIssueId>?,
    override val arenaId: String = id(CodeReviewIssuesArena, id),
    override val archived: Boolean = false,
) : ExtRecord<CodeReviewRecord>

/** The commits of a commit set review, per repository. */
@ApiSerializable
data class CodeReviewCommits(
    override val id: String,
    val commits: List<RevisionsInReview>,
    override val arenaId: String = id(CodeReviewCommitsArena, id),
    override val archived: Boolean = false,
    /** Set on the placeholder that stands in for commits the server no longer has. */
    val isArenaTombstone: Boolean = false,
) : ExtRecord<CodeReviewRecord>

/** The signed-in user's pending (not yet published) review messages of a review, counted. */
@ApiSerializable
data class CodeReviewPendingMessageCounter(
    override val id: String,
    val reviewId: String,
    val count: Int,
    /** Set on the placeholder for a record the server no longer has; [deletedAt] tells when, if known. */
    val isTombstone: Boolean = false,
    val deletedAt: KotlinXDateTime? = null,
    override val arenaId: String,
    override val archived: Boolean = false,
) : ARecord

/** One pending (not yet published) message of the signed-in user in a review. */
@ApiSerializable
data class CodeReviewPendingMessage(
    override val id: String,
    val reviewId: String,
    val codeDiscussionId: String,
    val created: KotlinXDateTime,
    val message: Ref<ChannelItemRecord>?,
    /** Set on the placeholder for a record the server no longer has; [deletedAt] tells when, if known. */
    val isTombstone: Boolean = false,
    val deletedAt: KotlinXDateTime? = null,
    override val arenaId: String,
    override val archived: Boolean = false,
) : ARecord

/** The signed-in user's participation in a review. */
@ApiSerializable
data class MeCodeReviewParticipantRecord(
    override val id: String,
    val review: Ref<CodeReviewRecord>,
    val role: CodeReviewParticipantRole?,
    val reviewerState: ReviewerState?,
    val theirTurn: Boolean?,
    val hasOwnedFiles: Boolean? = null,
    val ownsAllFiles: Boolean? = null,
    val pendingMessageCounter: Ref<CodeReviewPendingMessageCounter>? = null,
    override val arenaId: String,
    override val archived: Boolean = false,
) : ARecord

/** The unfurls of the links in a commit message (id: the commit). */
@ApiSerializable
data class CommitMessageUnfurlsRecord(
    override val id: String,
    val unfurls: List<Unfurl>,
    override val arenaId: String = id(CommitMessageUnfurlsArena, id),
    override val archived: Boolean = false,
) : ARecord
