/*
 * Bundles a merge preview with an observable, string-keyed map of its propagated discussions, plus
 * optional code issues that default to null.
 */
package circlet.code.review.changes

import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.PropagatedCodeIssue
import circlet.code.review.MergePreviewWithFiles
import runtime.reactive.ObservableMutableMap

class MergePreviewWithDiscussions(
    val mergePreview: MergePreviewWithFiles,
    val discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    val codeIssues: List<PropagatedCodeIssue>? = null
)
