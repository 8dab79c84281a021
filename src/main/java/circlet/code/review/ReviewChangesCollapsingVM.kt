/*
 * Declares the collapse view-model contract and factories that build the in-memory implementation
 * for two change types. Both factories start with no stored states. They differ only in how a
 * change becomes a ReviewChangeIdentifier: commit changes carry their own repository, while merged
 * files take the repository name passed in.
 */
package circlet.code.review

import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.GitMergedFile
import circlet.client.api.ProjectKey
import circlet.code.api.ReviewChangeIdentifier
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property
import runtime.reactive.RefComparableMap

interface ReviewChangesCollapsingVM<TChange> {
    val collapsingStates: Property<RefComparableMap<ReviewChangeIdentifier, ReviewChangeCollapsingState>>
    fun isCollapsed(file: TChange): Property<Boolean>
    fun markAsCollapsed(file: TChange, isCollapsed: Boolean)

    companion object {
        // The returned map starts empty, so isCollapsed reports false for every change until
        // markAsCollapsed is called.
        fun create(lifetime: Lifetime, projectKey: ProjectKey, reviewId: String):
                ReviewChangesCollapsingVMImpl<GitCommitChangeInRepository> {

            return ReviewChangesCollapsingVMImpl(
                    lifetime,
                    projectKey,
                    reviewId,
                    emptySet()
            ) { it.toReviewChangeId() }
        }

        fun createForMergeRequest(
                lifetime: Lifetime,
                projectKey: ProjectKey,
                reviewId: String,
                repositoryName: String
        ): ReviewChangesCollapsingVMImpl<GitMergedFile> {
            return ReviewChangesCollapsingVMImpl(
                    lifetime,
                    projectKey,
                    reviewId,
                    emptySet()
            ) { it.toReviewChangeId(repositoryName) }
        }
    }
}
