/*
 * Groups a discussion's start anchor with an optional end anchor and diff context.
 */
package circlet.code

import circlet.code.api.CodeDiscussionAnchor
import circlet.code.api.DiffContext

data class CodeDiscussionParams(
    val anchor: CodeDiscussionAnchor,
    val endAnchor: CodeDiscussionAnchor?,
    val diffContext: DiffContext? = null
) {
}
