/*
 * Declares a reviewed repository's id, name, deleted flag, default branch and the branches that
 * contain all its commits.
 */
package circlet.code.review

import circlet.client.api.BranchInfo
import runtime.reactive.LoadingProperty
import runtime.reactive.Property

interface RepositoryInReviewVM {
    val repositoryId: String?
    val name: Property<String?>
    val branchesContainingAllCommits: LoadingProperty<List<BranchInfo>?>
    val isDeleted: Property<Boolean>
    val defaultBranch: Property<BranchInfo?>
}
