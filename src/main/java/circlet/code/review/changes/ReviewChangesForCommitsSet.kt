/*
 * Bundles one review's changes for a chosen commit set, whether that list is complete, live
 * discussions and optional code issues.
 */
package circlet.code.review.changes

import circlet.code.api.ChangeInReview
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.PropagatedCodeIssue
import runtime.reactive.ObservableMutableMap

class ReviewChangesForCommitsSet(
    val list: List<ChangeInReview>,
    val changesAreComplete: Boolean,
    val discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    val codeIssues: List<PropagatedCodeIssue>?,
)
