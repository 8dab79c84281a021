/*
 * Tests changedLineRanges and expandContextToScopes on an InlineDiff built by diff from a string
 * with one character per line.
 */
package circlet.client.api

import org.junit.jupiter.api.Test
import runtime.code.InlineDiffLine
import runtime.code.InlineDiffLineType
import kotlin.test.assertEquals

class InlineDiffRangesTest {
    /**
     * A + marks an added line, a - marks a deleted line and any other character an unchanged one;
     * every line's text is empty.
     */
    private fun diff(types: String, scopes: List<CodeScopeRange>? = null) = InlineDiff(GitFileType.TEXT, types.map {
        InlineDiffLine("", when (it) { '+' -> InlineDiffLineType.ADDED; '-' -> InlineDiffLineType.DELETED; else -> null }, null, null)
    }, scopes = scopes)

    @Test
    fun `changed lines come in runs split by unchanged lines, up to the end of the diff`() {
        // In "=++=-==-+" the changed indices are 1 and 2, 4, and 7 and 8. An adjacent deletion and
        // addition form one run, and the last run ends with the diff.
        assertEquals(listOf(1..2, 4..4, 7..8), diff("=++=-==-+").changedLineRanges())
        // A diff with no changes gives no ranges.
        assertEquals(emptyList(), diff("===").changedLineRanges())
    }

    @Test
    fun `context around a change stays within the diff and reaches back to the start of the scope holding it`() {
        val lines = "=".repeat(20)
        // Three lines of context around 1..4 would start at -2, which is clipped to 0; the end is
        // 4+3=7.
        assertEquals(0..7, diff(lines).expandContextToScopes(1..4, 3, null))
        // 18+3=21 is clipped to 19, the last line; the start is 18-3=15.
        assertEquals(15..19, diff(lines).expandContextToScopes(18..18, 3, null))
        val scopes = listOf(CodeScopeRange("class", 0, 19), CodeScopeRange("fun", 6, 12))
        assertEquals(6..13, diff(lines, scopes).expandContextToScopes(10..10, 3, scopes))
    }
}
