/*
 * Maps a graph commit to a FullCommitId made of the captured repository's name and that commit's
 * id, so ids carry their repository.
 */
package circlet.code.review.changes

import circlet.code.FullCommitId
import circlet.code.api.GitCommitWithGraph
import circlet.code.api.RepositoryInReview

internal class ReviewChangesVMImplGetFullCommitIdsClosure1x2(private val repository: RepositoryInReview) : (GitCommitWithGraph) -> FullCommitId {
    override fun invoke(it: GitCommitWithGraph): FullCommitId {
        return FullCommitId(
            repository.name,
            it.commit.id
        )
    }
}
