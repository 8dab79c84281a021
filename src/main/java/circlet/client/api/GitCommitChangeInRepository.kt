/*
 * Pairs a commit change with the repository string it belongs to.
 */
package circlet.client.api

data class GitCommitChangeInRepository
    (val repository: String, val change: GitCommitChange)
