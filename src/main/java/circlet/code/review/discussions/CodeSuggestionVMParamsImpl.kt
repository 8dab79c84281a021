/*
 * Adapts a diff to the code-suggestion parameters: suggestions target the diff's right-hand
 * revision, and a selection of diff lines is turned into a line range.
 */
package circlet.code.review.discussions

import circlet.client.api.code.DiffLineNumber
import circlet.code.api.DiffContext
import kotlinx.coroutines.Deferred

class CodeSuggestionVMParamsImpl(
    content: Lazy<Deferred<String>?>,
    override val path: String,
    diffContext: DiffContext
) : CodeSuggestionVMParams<DiffLineNumber> {
    /**
     * Suggestions are tied to the revision on the right side of the diff, the same side whose
     * lines toRange keeps.
     */
    override val commitId = diffContext.right.revision
    override val content: Lazy<Deferred<String>?> = content

    override fun toRange(selectedLines: LinkedHashSet<DiffLineNumber>): IntRange? {
        // Only lines on the new side of the diff form the range
        val selectedLinesRight = selectedLines.filter { line -> line.type == DiffLineNumber.Side.NEW }
        // A selection with no new-side lines, including an empty one, yields null.
        return if (selectedLinesRight.isNotEmpty())
            // Bounds are the first and last kept entries in insertion order, so NEW 5, OLD 3, NEW
            // 8 gives 5..8; gaps inside the selection are not checked.
            selectedLinesRight.first().number..selectedLinesRight.last().number
        else
            null
    }
}
