package circlet.code.review

import circlet.client.api.BranchInfo
import circlet.client.api.PR_Project
import circlet.client.api.ProjectReposRecord
import circlet.code.LiveBranchInfoProvider
import circlet.code.api.CodeReviewCommits
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.platform.client.resolve
import circlet.workspaces.ApiVersionsVm
import runtime.reactive.LoadingProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx

/**
 * A repository of a commit set review: its name, default branch and whether it was deleted, as the
 * project's repositories record gives them, and the branches that hold every commit of the review
 * in it.
 */
class RepositoryInReviewVMImpl(
    ctx: VMCtx,
    private val client: KCircletClient,
    override val repositoryId: String,
    private val projectRef: Ref<PR_Project>,
    private val projectRepos: Ref<ProjectReposRecord>,
    private val commitsRecord: LoadingProperty<CodeReviewCommits>,
    private val apiFlags: ApiVersionsVm,
) : VMBase(ctx), RepositoryInReviewVM {
    private val repository = SimpleRepositoryInReviewVMImpl(ctx, repositoryId, projectRepos)

    override val name: Property<String?> = repository.name
    override val defaultBranch: Property<BranchInfo?> = repository.defaultBranch
    override val isDeleted: Property<Boolean> = repository.isDeleted

    /**
     * The branches whose heads reach all of the review's commits in this repository (by head, the
     * commit each points at not being known); null for a deleted repository or one without commits here.
     */
    override val branchesContainingAllCommits: LoadingProperty<List<BranchInfo>?> = derivedLoading {
        // Without a name no branch lookup can be made, so the result is null.
        val repositoryName = name.live ?: return@derivedLoading null
        // A commit may appear in several revision groups, so ids are deduplicated and each is
        // looked up once.
        val commitIds = commitsRecord.liveLoaded.commits
            .filter { it.repository.id == repositoryId }
            .flatMap { revisions -> revisions.commits.map { it.commit.id } }
            .distinct()
        // reduce throws on an empty list, and this return keeps it from getting one.
        if (commitIds.isEmpty()) return@derivedLoading null
        val projectKey = projectRef.resolve().key
        // Example: heads {main, dev} and {main} leave only main. Each commit's branches are read
        // live, so any change runs the whole derivation again.
        commitIds.map { commitId ->
            LiveBranchInfoProvider.getCommitBranchesInfo(
                lifetime, client, apiFlags, projectKey, repositoryName, commitId, projectRepos.property()
            ).liveLoaded.branchHeads.toSet()
        }.reduce { common, heads -> common intersect heads }
            .map { BranchInfo(it, "") }
    }
}
