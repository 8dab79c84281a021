package circlet.common.commits

import circlet.platform.api.ARecord

/** A commit known by the name of its repository and its id. */
data class RepositoryCommitId(val repository: String, val commitId: String)

/** A record that links commits, such as the commits of an issue. */
interface CommitLinksContainer : ARecord {
    /**
     * Two entries are equal when both the repository and the commit id match.
     */
    val commits: List<RepositoryCommitId>
}
