/*
 * Holds branch specs for commits and for merge request source and target branches, plus whether
 * the specs are regexes.
 */
package circlet.client.api

public data class RepositoryIssueCodeChangesLinkingSettings(
    val commitBranchSpec: List<String>,
    val mergeRequestSourceBranchSpec: List<String>,
    val mergeRequestTargetBranchSpec: List<String>,
    val regex: Boolean,
) {
    public companion object {
        /**
         * Both forms include every refs/heads branch: regex mode uses .* and the other mode uses
         * *.
         */
        public fun defaultBranchSpec(regex: Boolean): List<String> =
            listOf(if (regex) "+:refs/heads/.*" else "+:refs/heads/*")
    }
}
