/*
 * A merge request view is either the merge preview or listed commits.
 */
package circlet.client.api

sealed class MergeRequestViewScope {
    data object MergePreview : MergeRequestViewScope()

    class Commits(val commits: List<String>) : MergeRequestViewScope()
}
