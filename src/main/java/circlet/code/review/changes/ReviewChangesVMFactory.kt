/*
 * Builds the changes view model for a code review, choosing the construction path by the kind of
 * review record. Every path first creates one reading model from the review's client, API flags,
 * project key and review id, and passes it on. Both private builders wait for the review's commits
 * to load, wrap the inputs in a closure object and hand everything to the createReviewChangesVM
 * extension on the lifetime. The two internal Lifetimed extensions build the file-list view
 * models: one from a live merge preview with its discussions, the other from changes loaded for a
 * chosen set of commits.
 */
package circlet.code.review.changes

import circlet.client.api.GitMergedFile
import circlet.client.api.MergeRequestViewScope
import circlet.code.api.CommitSetReviewRecord
import circlet.code.api.MergeRequestRecord
import circlet.code.api.RevisionsInReview
import circlet.code.FullCommitId
import circlet.code.review.ReviewChangesCollapsingVM
import circlet.code.review.ReviewChangesReadingVM
import circlet.code.review.ReviewVM
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.persistence.Persistence
import runtime.reactive.awaitLoaded

object ReviewChangesVMFactory {
    suspend fun create(
        lifetime: Lifetime,
        reviewVm: ReviewVM<*>,
        persistence: Persistence,
        repo: String? = null,
        file: String? = null,
        initialViewScope: MergeRequestViewScope? = null
    ): ReviewChangesVM {
        // The reading model is created once, before the record type is known, so both branches
        // share the same instance.
        val changesReadingModel = ReviewChangesReadingVM.create(
            lifetime,
            reviewVm.client,
            reviewVm.apiFlags,
            reviewVm.projectRef.resolve().key,
            reviewVm.reviewRef.id,
        )

        // The reference is resolved here to pick a branch, and any record that is neither a
        // commit-set review nor a merge request raises an IllegalStateException via error.
        return when (val codeReview = reviewVm.reviewRef.resolve()) {
            is CommitSetReviewRecord -> {
                createForCommitSetReview(
                    lifetime,
                    reviewVm,
                    changesReadingModel,
                    persistence,
                    repo,
                    file,
                    initialViewScope
                )
            }
            is MergeRequestRecord -> {
                // The branch has proved the record is a MergeRequestRecord, but the generic
                // parameter of ReviewVM cannot be checked at runtime, so the cast is unchecked.
                @Suppress("UNCHECKED_CAST")
                createForMergeRequest(
                    lifetime,
                    reviewVm as ReviewVM<MergeRequestRecord>,
                    changesReadingModel,
                    persistence,
                    repo,
                    file,
                    initialViewScope
                )
            }
            else -> error("Unknown record type: $codeReview")
        }
    }

    private suspend fun createForCommitSetReview(
        lt: Lifetime,
        reviewVm: ReviewVM<*>,
        changesReadingModel: ReviewChangesReadingVM,
        persistence: Persistence,
        repo: String? = null,
        file: String? = null,
        initialViewScope: MergeRequestViewScope? = null
    ): ReviewChangesVM {
        // Suspends until the commits list has loaded under lt, so the closure and the view model
        // are built from a complete list.
        val commits = reviewVm.commits.awaitLoaded(lt)
        val ldChanges = ReviewChangesVMFactoryCreateForCommitSetReviewClosure2(
            reviewVm,
            commits,
            changesReadingModel,
            repo,
            file,
        )

        // createReviewChangesVM returns a pair and only its first element, the view model, is
        // returned.
        return lt.createReviewChangesVM(reviewVm, persistence, initialViewScope, commits, ldChanges).first
    }

    private suspend fun createForMergeRequest(
        lt: Lifetime,
        reviewVm: ReviewVM<MergeRequestRecord>,
        changesReadingModel: ReviewChangesReadingVM,
        persistence: Persistence,
        repo: String? = null,
        file: String? = null,
        initialViewScope: MergeRequestViewScope? = null
    ): ReviewChangesVM {
        val commits = reviewVm.commits.awaitLoaded(lt)
        val ldChanges = ReviewChangesVMFactoryCreateForMergeRequestClosure2(
            commits,
            reviewVm,
            changesReadingModel,
            repo,
            file
        )

        return lt.createReviewChangesVM(reviewVm, persistence, initialViewScope, commits, ldChanges).first
    }

    internal suspend fun Lifetimed.createFilesVMForMergeRequest(
        reviewVm: ReviewVM<MergeRequestRecord>,
        changesReadingModel: ReviewChangesReadingVM,
        showOnlyChangesOwnedByMe: ShowOnlyChangesOwnedByMe,
        file: String?
    ): ReviewFilesVM<GitMergedFile> {
        // Suspends until the merge preview, filtered by the owned-by-me flag, has loaded; a null
        // result is handled by the else branch.
        val mergePreviewWithDiscussions =
            reviewVm.subscribeToMergePreview(showOnlyChangesOwnedByMe.filterEnabled).awaitLoaded()
        val filesVM = if (mergePreviewWithDiscussions != null) {
            ReviewFilesVMImpl(
                lifetime,
                reviewVm,
                changesReadingModel,
                mergePreviewWithDiscussions.mergePreview,
                file,
                mergePreviewWithDiscussions.discussions
            )
        } else {
            // Used when no merge preview with discussions is available, in place of
            // ReviewFilesVMImpl.
            ReviewChangesVMFactoryCreateFilesVMForMergeRequestClosure2()
        }
        return filesVM
    }

    internal suspend fun Lifetimed.createFilesVMForCommitSet(
        reviewVm: ReviewVM<*>,
        commits: List<RevisionsInReview>,
        commitIds: Set<FullCommitId>,
        changesReadingModel: ReviewChangesReadingVM,
        showOnlyChangesOwnedByMe: ShowOnlyChangesOwnedByMe,
        repo: String? = null,
        file: String? = null
    ): CommitSetReviewFilesVMImpl {
        val projectKey = reviewVm.projectRef.resolve().key
        // Only the revision hashes of the selected commit ids are sent, as a set, so duplicate
        // hashes collapse to one.
        val changes = loadChanges(
            this,
            reviewVm.client,
            reviewVm.apiFlags,
            projectKey,
            reviewVm.reviewRef,
            commits,
            commitIds.map { it.revisionHash }.toSet(),
            showOnlyChangesOwnedByMe.filterEnabled
        )

        // The initially selected change is looked up in the loaded list by the optional repo and
        // file arguments.
        val selectedChange = getSelectedChange(changes.list, repo, file)
        // The collapsing state is keyed by project key and review id, and tied to this scope's
        // lifetime.
        val changesCollapsingModel = ReviewChangesCollapsingVM.create(
            lifetime,
            projectKey,
            reviewVm.reviewRef.id
        )
        // Discussions are taken from the loaded changes, so they match the same commit selection
        // and owner filter.
        return CommitSetReviewFilesVMImpl(
            lifetime = lifetime,
            projectRef = reviewVm.projectRef,
            reviewRef = reviewVm.reviewRef,
            projectComplete = reviewVm.projectComplete,
            reviewParticipantModel = reviewVm.reviewParticipantModel,
            commits = commits,
            initiallySelectedChange = selectedChange,
            selectedRevisions = commitIds,
            changes = changes,
            changesReadingModel = changesReadingModel,
            changesCollapsingModel = changesCollapsingModel,
            discussions = changes.discussions
        )
    }
}
