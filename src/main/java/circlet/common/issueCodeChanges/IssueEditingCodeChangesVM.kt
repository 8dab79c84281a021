/*
 * Bundles loading state and link callbacks into one immutable data class that fulfils
 * IssueCodeChangesAddRemoveHandlers, and adds a nullable issue number, commit ids and an edit
 * flag.
 */
package circlet.common.issueCodeChanges

import circlet.client.api.IssueBranch
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property

/**
 * Generated equals and copy cover all eleven constructor values, and lambdas compare by reference,
 * so only copies that share the same handler objects are equal.
 */
data class IssueEditingCodeChangesVM(
    val issueNumber: Int?,
    override val branches: LoadingProperty<List<IssueBranch>?>,
    val commitIds: Property<LoadingValue<List<CommitId>>>,
    override val codeReviewIds: Property<LoadingValue<List<String>>>,
    val canEdit: Property<Boolean>,
    override val onAddBranchLinks: suspend (String, List<String>) -> Unit,
    override val onRemoveBranchLinks: suspend (String, List<String>) -> Unit,
    override val onAddCommitLinks: suspend (String, List<String>) -> Unit,
    override val onRemoveCommitLinks: suspend (String, List<String>) -> Unit,
    override val onAddCodeReviewLinks: suspend (List<String>) -> Unit,
    override val onRemoveCodeReviewLink: suspend (String) -> Unit
) : IssueCodeChangesAddRemoveHandlers {

    /**
     * Pairs a commit id with its repository id, so equal pairs compare equal.
     */
    data class CommitId(
        val repositoryId: String,
        val commitId: String
    )
}
