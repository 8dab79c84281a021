/*
 * Declares the reactive code review and branch data, plus the suspend callbacks for adding and
 * removing commit, code review and branch links, that a consumer reads and calls without knowing
 * how they are implemented.
 */
package circlet.common.issueCodeChanges

import circlet.client.api.IssueBranch
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property

interface IssueCodeChangesAddRemoveHandlers {
    val codeReviewIds: Property<LoadingValue<List<String>>>
    val branches: LoadingProperty<List<IssueBranch>?>
    /**
     * Commit and branch handlers take a leading String besides the list, while code review
     * handlers take only ids, and removal takes a single id.
     */
    val onAddCommitLinks: suspend (String, List<String>) -> Unit
    val onRemoveCommitLinks: suspend (String, List<String>) -> Unit
    val onAddCodeReviewLinks: suspend (List<String>) -> Unit
    val onRemoveCodeReviewLink: suspend (String) -> Unit
    val onAddBranchLinks: suspend (String, List<String>) -> Unit
    val onRemoveBranchLinks: suspend (String, List<String>) -> Unit
}
