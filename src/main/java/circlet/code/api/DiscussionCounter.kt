/*
 * Counts discussions by resolution and suggested-edit state, with every count defaulting to zero.
 */
package circlet.code.api

data class DiscussionCounter(
        val resolved: Int = 0,
        val unresolved: Int = 0,
        val unresolvedSuggestedEdits: Int = 0,
        val acceptedSuggestedEdits: Int = 0,
        val rejectedSuggestedEdits: Int = 0
) {
    companion object {
        val ZERO: DiscussionCounter = DiscussionCounter(0,0,0,0,0)
    }

    /**
     * Sums all five counts, so 2 resolved plus 3 unresolved gives 5.
     */
    val total get() = resolved + unresolved + unresolvedSuggestedEdits + acceptedSuggestedEdits + rejectedSuggestedEdits
}
