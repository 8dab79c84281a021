/*
 * Builds a live, loading property of branch info for one commit in one repository. When the
 * repository is unknown or the commit is missing from the given commit links, it returns an
 * already-loaded fallback. Otherwise it subscribes to changes in the commit's branches, resolves
 * the default branch head and maps each loaded branch list into the result.
 */
package circlet.code

import circlet.client.api.ProjectKey
import circlet.client.api.ProjectReposRecord
import circlet.client.api.impl.codeViewService
import circlet.common.commits.CommitLinksContainer
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.flatMapLoading
import runtime.reactive.loadedValue
import runtime.reactive.property

internal class LiveBranchInfoProviderGetCommitBranchesInfoClosure(
    private val repository: String,
    private val commitId: String,
    private val client: KCircletClient,
    private val apiVersionsVm: ApiVersionsVm,
    private val projectKey: ProjectKey,
) : Function3<Lifetimed, ProjectReposRecord, CommitLinksContainer?, Property<LoadingValue<CommitBranchesInfo>>> {
    override fun invoke(
        lifetimed: Lifetimed,
        projectRepos: ProjectReposRecord,
        issueCommits: CommitLinksContainer?
    ): Property<LoadingValue<CommitBranchesInfo>> {
        val repoInfo = projectRepos.repos.find { it.name == repository }
        // A null links container puts no filter on the commit, so the commit always counts as
        // contained.
        val containsCommit = issueCommits == null || issueCommits.commits.any {
            it.repository == repoInfo?.id && it.commitId == commitId
        }
        if (repoInfo == null || !containsCommit) {
            // The fallback has no branches and a null second argument. The third argument records
            // whether the repository was found.
            return property(loadedValue(CommitBranchesInfo(emptyList(), null, repoInfo != null, false)))
        }
        return with(LiveBranchInfoProvider) { lifetimed.loadAndFlatten {
            val commitBranchesLoading = LiveBranchInfoProvider.subscribeCommitBranchesChanged(
                lifetimed.lifetime, client, apiVersionsVm, projectKey, repository, commitId
            )
            // Uses the head stored on the repository record, and asks the code view service only
            // when none is stored.
            val defaultBranchHead = repoInfo.defaultBranch?.head
                ?: client.api.codeViewService().getDefaultHead(projectKey, repository).head
            lifetimed.lifetime.flatMapLoading(
                commitBranchesLoading,
                LiveBranchInfoProviderGetCommitBranchesInfoClosure1x2x1(defaultBranchHead, client, projectKey, repository)
            )
        } }
    }
}
