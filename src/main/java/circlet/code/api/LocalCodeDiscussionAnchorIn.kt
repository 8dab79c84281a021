/*
 * Anchors a code discussion at a revision and file, with both line numbers optional.
 */
package circlet.code.api

data class LocalCodeDiscussionAnchorIn(
    val revision: String,
    val filename: String,
    val line: Int?,
    val oldLine: Int?
)
