/*
 * Holds the changes of a review for a chosen set of commits: the selected commit ids, the change
 * list, how many changes were loaded and whether the list is complete. Reading and collapsing
 * behaviour is delegated to the two models passed in.
 */
package circlet.code.review.changes

import circlet.client.api.GitCommitChangeInRepository
import circlet.code.api.ChangeInReview
import circlet.code.review.ReviewChangesCollapsingVM
import circlet.code.review.ReviewChangesReadingVM
import circlet.common.commits.RepositoryCommitId
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

class CommitSetReviewChangesModel(
    override val lifetime: Lifetime,
    val selectedCommits: Set<RepositoryCommitId>,
    val changes: List<ChangeInReview>,
    val loadedChangesCount: Int,
    val changesAreComplete: Boolean,
    private val changesReadingModel: ReviewChangesReadingVM,
    private val changesCollapsingModel: ReviewChangesCollapsingVM<GitCommitChangeInRepository>,
) : Lifetimed, ReviewChangesReadingVM by changesReadingModel, ReviewChangesCollapsingVM<GitCommitChangeInRepository> by changesCollapsingModel
