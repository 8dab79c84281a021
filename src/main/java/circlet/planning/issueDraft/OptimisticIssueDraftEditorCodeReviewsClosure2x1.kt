/*
 * Computes the code reviews shown while a draft is being edited. When the server reviews belong to
 * the editor's current project, each active modification is replayed over them through
 * modifyProcessingCodeReviews. This lets pending edits appear before the server confirms them.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueCodeReviews
import runtime.reactive.LoadingValue
import runtime.reactive.XTrackableLifetimed

class OptimisticIssueDraftEditorCodeReviewsClosure2x1(private val editor: OptimisticIssueDraftEditor) : (XTrackableLifetimed) -> LoadingValue<IssueCodeReviews> {
    override fun invoke(derived: XTrackableLifetimed): LoadingValue<IssueCodeReviews> {
        val reviews = derived.getLive(editor.serverCodeReviews)
        return when (reviews) {
            is LoadingValue.Loaded -> {
                val serverCodeReviews = reviews.value
                // The fold runs only when the loaded reviews match the current project; otherwise
                // the server value is used as is.
                val calculatedCodeReviews = if (serverCodeReviews.projectId == derived.getLive(editor.projectId)) {
                    derived.getLive(editor.activeModifications)
                        .fold(serverCodeReviews) { codeReviews, modification -> editor.modifyProcessingCodeReviews(codeReviews, modification) }
                } else {
                    serverCodeReviews
                }
                LoadingValue.Loaded(calculatedCodeReviews)
            }
            // Loading and failure pass through, and a failure keeps its original error.
            LoadingValue.Loading -> LoadingValue.Loading
            is LoadingValue.Failure -> LoadingValue.Failure(reviews.error)
        }
    }
}
