/*
 * Distinguishes two workspace origins: a repository branch at a revision, or a merge request by
 * number.
 */
package circlet.rd.api

sealed class RdWorkspaceSource {
    data class Branch(val branchName: String, val repoName: String, val revision: String) : RdWorkspaceSource()

    data class MergeRequest(val number: Int) : RdWorkspaceSource()
}
