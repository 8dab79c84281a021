/*
 * A suspend function object that loads the raw text of one file at the diff's right-hand revision
 * through the code view service.
 */
package circlet.code.review.discussions

import circlet.client.api.ProjectKey
import circlet.client.api.impl.codeViewService
import circlet.code.api.DiffContext
import circlet.platform.client.KCircletClient
import kotlinx.coroutines.CoroutineScope

internal class DiffDiscussionsVMCreateClosure4x1x1(
    private val client: KCircletClient,
    private val projectKey: ProjectKey,
    private val repo: String,
    private val diffContext: DiffContext,
    private val rightPath: String
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val service = client.api.codeViewService()
        // Each invocation sends a new request for rightPath at the right revision, and nothing is
        // cached here.
        return service.getFileContentRaw(projectKey, repo, diffContext.right.revision, rightPath).text
    }
}
