/*
 * Keeps a commit only when the repository commit id from toRepositoryCommitId is among the
 * selected revisions.
 */
package circlet.code.review.changes

import circlet.code.api.GitCommitWithGraph
import circlet.code.toRepositoryCommitId
import circlet.common.commits.RepositoryCommitId

internal class ReviewChangesVMImplGetFullCommitIdsClosure1x1(private val selectedRevisions: Set<RepositoryCommitId>) : (GitCommitWithGraph) -> Boolean {
    override fun invoke(it: GitCommitWithGraph): Boolean {
        return it.toRepositoryCommitId() in selectedRevisions
    }
}
