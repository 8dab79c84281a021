/*
 * Pairs a start anchor with an optional inclusive end anchor for a discussion range.
 */
package circlet.code.api

data class CodeDiscussionAnchorPair(
    val start: CodeDiscussionAnchor,
    val endInclusive: CodeDiscussionAnchor?
)
