/*
 * API payload for one code issue in a review: anchor, rule, message, snippet lines, dismissal and
 * upvotes.
 */
package circlet.code.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class CodeIssueFeedback(
    val reviewId: String, // the unique ID of the review
    val anchor: MergeRequestCodeIssueAnchor,
    val message: String,
    val ruleId: String,
    val codeSnippet: List<String>,
    val dismissed: Boolean,
    val upvotesCount: Int,
)
