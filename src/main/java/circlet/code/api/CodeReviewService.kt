package circlet.code.api

import circlet.client.api.Attachment
import circlet.client.api.AutoSquashPlan
import circlet.client.api.GitMergeMode
import circlet.client.api.GitMergeResult
import circlet.client.api.GitRebaseMode
import circlet.client.api.GitRebaseResult
import circlet.client.api.GitSquashMode
import circlet.client.api.MergeSelectOptions
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TargetStatusForLinkedIssue
import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * Code reviews and merge requests. Its calls come in with the code review issue's proxy; the flags
 * gate the features the review code checks for.
 */
interface CodeReviewService : Api {
    /**
     * Each flag has its own number within the "codeReview" set, so a new flag needs a number not
     * yet used here.
     */
    object Flags : ApiFlags("codeReview") {
        object ApproveCounterInQualityGate : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object CodeIssues : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object CodeIssues2 : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object FileSetReview : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object FilterReviewChangesOwnedByMe : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GetReviewCommits : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GitFilePathsWithoutLeadingSlash : ApiFlag(7, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object MakeReviewReadOnly : ApiFlag(8, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ProperHandlingForDeletedDiscussions : ApiFlag(9, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ReadRevisionsInReview : ApiFlag(10, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ReviewDescription : ApiFlag(11, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SafeMergeCenter : ApiFlag(12, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SafeMergeSize : ApiFlag(13, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }

    /**
     * endAnchor, when given, ends a range that begins at anchor. With pending set, the message is
     * kept as the caller's pending message, not yet published. The lines of a suggestedEdit are
     * those of its file at its base commit.
     */
    suspend fun createDiscussion(
        anchor: CodeDiscussionAnchor,
        endAnchor: CodeDiscussionAnchor?,
        text: String,
        attachments: List<Attachment>?,
        diffContext: DiffContext?,
        pending: Boolean,
        reviewId: ReviewIdentifier?,
        suggestedEdit: CodeDiscussionSuggestedEditRequest? = null,
    ): Ref<CodeDiscussionRecord>

    /**
     * Every filter after project defaults to null, and a null filter leaves that criterion out.
     */
    suspend fun listReviewsV2(
        batchInfo: BatchInfo,
        project: ProjectIdentifier?,
        state: CodeReviewStateFilter? = null,
        text: String? = null,
        author: ProfileIdentifier? = null,
        from: KotlinXDate? = null,
        to: KotlinXDate? = null,
        sort: ReviewSorting? = null,
        reviewer: ProfileIdentifier? = null,
        type: ReviewType? = null,
        repository: String? = null,
        participant: ProfileIdentifier? = null,
        deployment: String? = null,
    ): Batch<CodeReviewListItem>

    /** The counts of the quick filters, sent again whenever one changes, while the lifetime lasts. */
    suspend fun getReviewCountsLive(
        lifetime: LifetimeSource,
        project: ProjectIdentifier?,
        filters: List<ReviewListQuickFilter>,
    ): InitializedChannel<List<Pair<ReviewListQuickFilter, Int>>, List<Pair<ReviewListQuickFilter, Int>>>

    /**
     * Works like getReviewCountsLive, but sends stats per quick filter instead of plain counts.
     */
    suspend fun getReviewStatsLive(
        lifetime: LifetimeSource,
        project: ProjectIdentifier?,
        filters: List<ReviewListQuickFilter>,
    ): InitializedChannel<List<ReviewListQuickFilterStats>, List<ReviewListQuickFilterStats>>

    /**
     * role narrows the list to one role and may be null; results come in batches per batchInfo.
     */
    suspend fun listMyReviewParticipations(role: CodeReviewParticipantRole?, batchInfo: BatchInfo): Batch<Ref<MeCodeReviewParticipantRecord>>

    suspend fun getReviewCommitters(project: ProjectIdentifier, reviewId: ReviewIdentifier): List<Ref<TD_MemberProfile>>

    suspend fun getSuggestedReviewers(project: ProjectIdentifier, reviewId: ReviewIdentifier): List<Ref<TD_MemberProfile>>

    /** The chats of the review's discussions that have messages the current user has not read. */
    suspend fun getUnreadReviewDiscussions(project: ProjectIdentifier, reviewId: ReviewIdentifier): List<Ref<ChatContactRecord>>

    /**
     * Takes the repository and the branch heads instead of a review id, so it does not need an
     * existing review.
     */
    suspend fun getSuggestedReviewersForMergeRequest(
        project: ProjectIdentifier,
        repository: String,
        sourceBranchHead: String,
        targetBranchHead: String,
    ): SuggestedReviewers

    /**
     * Unlike in getSuggestedReviewersForMergeRequest, sourceBranchHead may be null here; term
     * narrows the members returned.
     */
    suspend fun getPossibleReviewersForMergeRequestV2(
        project: ProjectIdentifier,
        repository: String,
        targetBranchHead: String,
        batchInfo: BatchInfo,
        term: String,
        sourceBranchHead: String?,
    ): Batch<PossibleReviewer>

    /** The members who can approve for the quality gate rule, matching the search term. */
    suspend fun getQualityGateReviewers(
        project: ProjectIdentifier,
        rule: ApprovalRule,
        term: String,
        batchInfo: BatchInfo,
    ): Batch<Ref<TD_MemberProfile>>

    /**
     * Pairs the given users with the approval rules among [rules] that they match.
     */
    suspend fun getMatchingApprovalRules(
        project: ProjectIdentifier,
        repository: String,
        rules: List<ApprovalRule>,
        users: List<ProfileIdentifier>,
    ): List<ReviewParticipantMatchingApprovalRules>

    /**
     * Both branch heads may be null.
     */
    suspend fun getQualityGateV2(
        project: ProjectIdentifier,
        repository: String,
        sourceBranchHead: String?,
        targetBranchHead: String?,
    ): MergeRequestQualityGateSettings

    suspend fun getFileSetInReview(project: ProjectIdentifier, reviewId: ReviewIdentifier): FileSetInReview

    /** The status each issue linked to the merge request moves to when it is merged (none: it stays). */
    suspend fun getAutoUpdateTargetIssueStatusIds(project: ProjectIdentifier, mergeRequestId: ReviewIdentifier): List<TargetStatusForLinkedIssue>

    /** The members who may become reviewers of the review, matching [term]. */
    suspend fun getPossibleReviewers(project: ProjectIdentifier, reviewId: ReviewIdentifier, batchInfo: BatchInfo, term: String): Batch<Ref<TD_MemberProfile>>

    /** Adds [profileId] to the reviewers of the review. */
    suspend fun addReviewer(project: ProjectIdentifier, reviewId: ReviewIdentifier, profileId: ProfileIdentifier)

    /** Takes [profileId] off the reviewers of the review. */
    suspend fun removeReviewer(project: ProjectIdentifier, reviewId: ReviewIdentifier, profileId: ProfileIdentifier)

    /**
     * The changes that [revisions] of a commit set review make, with the discussions on them; the
     * channel brings the discussions added and removed later.
     */
    suspend fun getReviewChanges(
        lifetime: LifetimeSource,
        batchInfo: BatchInfo,
        project: ProjectIdentifier,
        reviewId: ReviewIdentifier,
        revisions: List<ReviewCommitIn>,
        onlyChangesForMyReview: Boolean?,
    ): InitializedChannel<DiscussionEvent, ChangeInReviewBatchWithAnchors>

    /** Takes [revisions] out of a commit set review. */
    suspend fun removeRevisionsFromReview(project: ProjectIdentifier, reviewId: ReviewIdentifier, revisions: List<ReviewCommitIn>)

    /** The commits of a review, per repository. */
    suspend fun getReviewCommits(project: ProjectIdentifier, reviewId: ReviewIdentifier): List<RevisionsInReview>

    /**
     * Takes the review id as a plain string, not a ReviewIdentifier, and no project.
     */
    suspend fun getReviewChangeReadingStates(reviewId: String): List<ReviewChangeReadingState>

    /**
     * deleted and blobId describe the file version; markedManually records whether the user set
     * the state by hand.
     */
    suspend fun updateReviewChangeReadingState(
        project: ProjectIdentifier,
        reviewId: String,
        repository: String,
        filePath: String,
        blobId: String?,
        deleted: Boolean,
        isRead: Boolean,
        markedManually: Boolean,
    )

    /**
     * Takes the merge request id as a plain string and returns only a proposed message.
     */
    suspend fun suggestMergeRequestSquashMessage(mergeRequestId: String): String

    /**
     * A preview: it returns the plan that an auto-squash would follow.
     */
    suspend fun autoSquashMergeRequestPreview(project: ProjectIdentifier, mergeRequestId: ReviewIdentifier): AutoSquashPlan

    /**
     * linkedIssuesActions gives each linked issue its target status, as
     * getAutoUpdateTargetIssueStatusIds proposes; squashCommitMessage may be null.
     */
    suspend fun mergeMergeRequest(
        projectId: ProjectIdentifier,
        mergeRequestId: ReviewIdentifier,
        deleteSourceBranch: Boolean,
        mergeMode: GitMergeMode,
        squashMode: GitSquashMode,
        squashCommitMessage: String?,
        linkedIssuesActions: List<TargetStatusForLinkedIssue>,
    ): GitMergeResult

    /**
     * Takes the same options as mergeMergeRequest, except for a rebase mode in place of the merge
     * mode.
     */
    suspend fun rebaseMergeRequest(
        projectId: ProjectIdentifier,
        mergeRequestId: ReviewIdentifier,
        deleteSourceBranch: Boolean,
        rebaseMode: GitRebaseMode,
        squashMode: GitSquashMode,
        squashCommitMessage: String?,
        linkedIssuesActions: List<TargetStatusForLinkedIssue>,
    ): GitRebaseResult

    /** Starts a safe merge; the channel carries its progress until it ends or the lifetime ends. */
    suspend fun startSafeMergeRequest(
        lifetime: LifetimeSource,
        project: ProjectIdentifier,
        reviewId: ReviewIdentifier,
        selectOptions: MergeSelectOptions,
    ): InitializedChannel<SafeMergeMessage, SafeMergeMessage>

    /**
     * Returns the same kind of progress channel as startSafeMergeRequest.
     */
    suspend fun stopSafeMergeRequest(
        lifetime: LifetimeSource,
        project: ProjectIdentifier,
        reviewId: ReviewIdentifier,
    ): InitializedChannel<SafeMergeMessage, SafeMergeMessage>

    /** The open merge requests of the branches, and then each one created for them. */
    suspend fun subscribeMergeRequestCreated(
        lifetime: LifetimeSource,
        project: ProjectIdentifier,
        repository: String,
        branches: List<String>,
    ): InitializedChannel<Ref<MergeRequestRecord>, List<Ref<MergeRequestRecord>>>
}
