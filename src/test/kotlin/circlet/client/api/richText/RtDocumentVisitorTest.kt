/*
 * Checks the order in which RtDocumentVisitor reports text, mark starts and ends and horizontal
 * rules, using a subclass that writes tags into a buffer.
 */
package circlet.client.api.richText

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RtDocumentVisitorTest {
    /**
     * Writes <b> for the bold mark and <i> for any other mark, and | for a rule. Blocks write
     * nothing, so only their order shows.
     */
    private class Markup : RtDocumentVisitor() {
        val out = StringBuilder()
        override fun visitText(text: String) { out.append(text) }
        override fun onMarkStart(mark: RtDocumentMark) { out.append(if (mark == RtBoldMark) "<b>" else "<i>") }
        override fun onMarkEnd(mark: RtDocumentMark) { out.append(if (mark == RtBoldMark) "</b>" else "</i>") }
        override fun visitHorizontalRule() { out.append("|") }
    }

    @Test
    fun `a mark shared by adjacent texts opens once and nested blocks are walked in order`() {
        val document = RtDocument(listOf(
            RtBlockquote(listOf(RtParagraph(listOf(
                RtText("a", listOf(RtItalicMark)),
                RtText("b", listOf(RtBoldMark, RtItalicMark)),
                RtText("c")
            )))),
            RtHorizontalRule(),
            RtBulletList(listOf(RtListItem(listOf(RtParagraph(listOf(RtText("d")))))))
        ))

        val visitor = Markup()
        visitor.visitDocument(document)

        // Italic opens once over a and b, bold nests inside it, and both close before c, bold
        // first. The blockquote, the paragraph and the list add no output.
        assertEquals("<i>a<b>b</b></i>c|d", visitor.out.toString())
    }
}
