/*
 * Keeps the commits linked to one issue, grouped by repository, as an extension record of Issue,
 * and flattens them into the single commit list that CommitLinksContainer expects; it never
 * reports itself archived or temporary.
 */
package circlet.planning

import circlet.client.api.projectExtensionArenaId
import circlet.common.commits.CommitLinksContainer
import circlet.common.commits.RepositoryCommitId
import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueCommits(
    override val id: String,
    @NotHttpApi
    val projectId: String,
    @NotHttpApi
    val commitsByRepos: List<CommitIdsInRepository>
) : ExtRecord<Issue>, CommitLinksContainer {
    override val arenaId: String
        get() = IssueCommitsArena.projectExtensionArenaId(projectId)

    override val archived: Boolean
        get() = false

    override val temporaryId: String?
        get() = null

    /**
     * Example: groups (r1, [a, b]) and (r2, [c]) yield r1/a, r1/b, r2/c, keeping group order and
     * then commit order; an empty group adds nothing.
     */
    override val commits: List<RepositoryCommitId>
        get() = commitsByRepos
            .flatMap { (repo, commitIds) ->
                commitIds.map { RepositoryCommitId(repo, it) }
            }
}
