/*
 * A suspend function object that asks the code view service for a file's metadata and returns the
 * member profile refs of its contributors.
 */
package circlet.code.review.discussions

import circlet.client.api.ProjectKey
import circlet.client.api.TD_MemberProfile
import circlet.client.api.impl.codeViewService
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetimed

internal class DiffDiscussionsVMCreateShareCodeSnippetParamsClosure1x1(
    private val client: KCircletClient,
    private val projectKey: ProjectKey,
    private val repo: String,
    private val filePath: String
) : suspend (Lifetimed) -> List<Ref<TD_MemberProfile>> {
    override suspend fun invoke(lifetimed: Lifetimed): List<Ref<TD_MemberProfile>> {
        val service = client.api.codeViewService()
        val fileMeta = service.getFileMeta(projectKey, repo, filePath)
        // Contributors without a linked member profile are dropped, so the result can be shorter
        // than the contributor list, or empty.
        return fileMeta.contributors.mapNotNull { it.profile.profile }
    }
}
