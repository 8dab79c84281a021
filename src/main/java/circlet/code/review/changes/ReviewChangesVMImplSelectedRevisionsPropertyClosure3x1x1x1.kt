/*
 * Saves the excluded revisions to persistence as bare commit ids; the repository part of each id
 * is dropped, and equal commit ids collapse into one entry.
 */
package circlet.code.review.changes

import circlet.common.commits.RepositoryCommitId
import kotlinx.coroutines.CoroutineScope

internal class ReviewChangesVMImplSelectedRevisionsPropertyClosure3x1x1x1(
    private val persistence: ReviewChangesSubsetPersistence,
    private val excludedRevisions: Set<RepositoryCommitId>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        persistence.saveCommitIds(excludedRevisions.map { it.commitId }.toSet())
    }
}
