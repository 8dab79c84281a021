/*
 * Defines what a view model for a code issue in a file view must expose: where the issue lives,
 * the issue and its tool type, read-only collapse and upvote state, and actions to upvote, dismiss
 * or change collapse. It inherits line selection over diff line ranges.
 */
package circlet.code.review.codeIssues

import circlet.client.api.PR_Project
import circlet.client.api.code.CodeAnalysisToolType
import circlet.client.api.code.DiffLineNumber
import circlet.code.api.MergeRequestCodeIssue
import circlet.code.review.discussions.DiffLineRange
import circlet.code.review.discussions.FileSelectionVM
import circlet.code.review.discussions.LineRangeBase
import circlet.platform.api.Ref
import runtime.reactive.Property

interface FileCodeIssueVM<TRange : LineRangeBase<TLine>, TLine> : FileSelectionVM<DiffLineRange, DiffLineNumber> {
    val projectRef: Ref<PR_Project>
    val repositoryName: String
    val branchHead: Property<String>
    val issue: MergeRequestCodeIssue
    val issueType: CodeAnalysisToolType
    val isCollapsed: Property<Boolean>
    val upvoted: Property<Boolean>
    suspend fun upvote()
    suspend fun markAsIrrelevant()
    fun toggleCollapsed(value: Boolean)
}
