package circlet.code.api

import circlet.client.api.M2ChannelRecord
import circlet.client.api.ProjectKey
import circlet.client.api.ReviewIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.Unfurl
import circlet.platform.api.serialization.ApiSerializable

/**
 * A code review: a merge request or a commit set review. [key] is the review's readable key
 * (project key, kind and number).
 */
@ApiSerializable
sealed class CodeReviewRecord : ARecord {
    /**
     * The review keeps both the project key, which readable keys such as `ABC-MR-12` are built
     * from, and the project id.
     */
    abstract val project: ProjectKey
    abstract val projectId: String
    abstract val number: Int
    abstract val title: String
    abstract val titleUnfurls: List<Unfurl>?
    abstract val state: CodeReviewState
    abstract val canBeReopened: Boolean?
    abstract val createdAt: Long
    abstract val createdBy: Ref<TD_MemberProfile>?
    abstract val timestamp: Long?
    abstract val turnBased: Boolean?
    abstract val participants: List<CodeReviewParticipant>
    abstract val feedChannel: Ref<M2ChannelRecord>?
    abstract val feedChannelId: String?
    abstract val descriptionFeedChannelItemId: String?
    abstract val readOnly: Boolean?
    abstract val externalLink: ExternalCodeReviewLink?
    abstract val key: String
}

/**
 * Deleted is a state here, so a record may exist for a review that is deleted.
 */
enum class CodeReviewState { Opened, Closed, Deleted }

/** The key of the merge request number [number] of this project, e.g. `ABC-MR-12`. */
fun ProjectKey.toMergeRequestId(number: Int): String = "$key-MR-$number"

/** The key of the commit set review number [number] of this project, e.g. `ABC-CR-12`. */
fun ProjectKey.toCommitSetReviewId(number: Int): String = "$key-CR-$number"

/**
 * The identifier wraps the record id, not the review number or readable key.
 */
val CodeReviewRecord.identifier: ReviewIdentifier.Id get() = ReviewIdentifier.Id(id)

/**
 * Builds the identifier from the ref's id, so the record does not need to be loaded.
 */
fun Ref<out CodeReviewRecord>.getIdentifier(): ReviewIdentifier.Id = ReviewIdentifier.Id(id)

/** A merge request has one branch pair. */
val MergeRequestRecord.branchPair: MergeRequestBranchPair get() = branchPairs.first()

/**
 * Null when the branch pair has no source branch info.
 */
val MergeRequestBranchPair.sourceBranchHead: String? get() = sourceBranchInfo?.head
