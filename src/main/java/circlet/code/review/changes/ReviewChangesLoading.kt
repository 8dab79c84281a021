package circlet.code.review.changes

import circlet.client.api.ProjectKey
import circlet.client.api.getIdentifier
import circlet.client.api.identifier
import circlet.code.FullCommitId
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewService
import circlet.code.api.DiscussionEvent
import circlet.code.api.MergeRequestRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.ReviewCommitIn
import circlet.code.api.RevisionsInReview
import circlet.code.api.branchPair
import circlet.code.api.getIdentifier
import circlet.code.api.impl.codeReviewService
import circlet.code.review.MergePreviewWithFiles
import circlet.code.review.ReviewVM
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.workspaces.ApiVersionsVm
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import runtime.Ui
import runtime.batch.BatchInfo
import runtime.reactive.LoadingProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.load

/** How many changed files are asked for at once; a review with more is shown incomplete. */
private const val CHANGES_BATCH_SIZE = 1000

/**
 * The discussions of [initial] by discussion id, kept up to date by the added and removed
 * discussions [events] bring for as long as this lifetime lasts.
 */
internal fun Lifetimed.discussionsFollowing(
    initial: List<PropagatedCodeDiscussion>,
    events: ReceiveChannel<DiscussionEvent>,
): ObservableMutableMap<String, PropagatedCodeDiscussion> {
    // Keyed by discussion id, so an Added event for a known id replaces that discussion.
    val discussions = ObservableMutableMap.create(initial.associateBy { it.discussion.id })
    // Events are applied on the UI dispatcher until the channel closes or the lifetime ends.
    launch(lifetime, Ui) {
        for (event in events) {
            when (event) {
                is DiscussionEvent.Added -> discussions[event.discussion.discussion.id] = event.discussion
                is DiscussionEvent.Removed -> discussions.remove(event.discussion.id)
            }
        }
    }
    return discussions
}

/**
 * The changes that the commits [revisions] of [commits] (by hash) make in the review, with the
 * discussions on them; only the changes of the current user's files when [onlyChangesForMyReview]
 * and the server can tell them.
 */
internal suspend fun loadChanges(
    lifetimed: Lifetimed,
    client: KCircletClient,
    apiFlags: ApiVersionsVm,
    projectKey: ProjectKey,
    reviewRef: Ref<out CodeReviewRecord>,
    commits: List<RevisionsInReview>,
    revisions: Set<String>,
    onlyChangesForMyReview: Boolean,
): ReviewChangesForCommitsSet {
    // Keeps the order of commits and drops hashes in revisions that are not among them; a hash
    // found in two repositories selects both.
    val selected = commits.flatMap { inRepository ->
        inRepository.commits.filter { it.commit.id in revisions }.map { ReviewCommitIn(inRepository.repository.name, it.commit.id) }
    }
    // The filter is passed only as far as the server grants the flag for it.
    val onlyMine = apiFlags.ifApiFlagGranted(CodeReviewService.Flags.FilterReviewChangesOwnedByMe) { onlyChangesForMyReview }
    // Only the first batch, up to CHANGES_BATCH_SIZE changes, is fetched; the nested lifetime ends
    // the subscription along with lifetimed.
    val result = client.api.codeReviewService().getReviewChanges(
        lifetimed.lifetime.nested(), BatchInfo("0", CHANGES_BATCH_SIZE), projectKey.identifier, reviewRef.getIdentifier(), selected, onlyMine
    )
    // The batch is incomplete when totalCount exceeds the changes it carries, e.g. 1000 of 1500.
    val batch = result.initial.payload
    return ReviewChangesForCommitsSet(
        batch.data,
        LimitedList(batch.data, batch.totalCount).isComplete(),
        lifetimed.discussionsFollowing(result.initial.discussions, result.channel),
        result.initial.codeIssues,
    )
}

/** Whether [selected] holds every commit of [commits]. */
internal fun areAllCommitsSelected(selected: Set<FullCommitId>, commits: List<RevisionsInReview>): Boolean =
    commits.all { inRepository ->
        inRepository.commits.all { FullCommitId(inRepository.repository.name, it.commit.id) in selected }
    }

/**
 * What merging the review's source branch would change, with the discussions on those files, as
 * long as this view model lives; null for a review that is not a merge request.
 */
fun ReviewVM<*>.loadMergePreview(onlyChangesForMyReview: Boolean): LoadingProperty<MergePreviewWithDiscussions?> = load {
    // Any other review kind yields null instead of a preview.
    val review = reviewRef.resolve() as? MergeRequestRecord ?: return@load null
    val pair = review.branchPair
    // Asks for one batch from offset "0"; any further files are never loaded and only show up as
    // tooManyChanges.
    val files = client.fallbackMergeRequestFiles(
        lifetime.nested(), BatchInfo("0", CHANGES_BATCH_SIZE), projectRef.getIdentifier(), reviewRef.getIdentifier(), onlyChangesForMyReview
    )
    val batch = files.initial.payload
    // Branch info refs are preferred when present; otherwise the plain branch names are used.
    MergePreviewWithDiscussions(
        MergePreviewWithFiles(
            projectRef,
            pair.repository,
            pair.sourceBranchInfo?.ref ?: pair.sourceBranch,
            pair.targetBranchInfo?.ref ?: pair.targetBranch,
            batch.data,
            tooManyChanges = !LimitedList(batch.data, batch.totalCount).isComplete(),
        ),
        discussionsFollowing(files.initial.discussions, files.channel),
        files.initial.codeIssues,
    )
}
