/*
 * Fixes a nesting order for marks, link outermost and code innermost, used to sort a node's marks
 * before they are opened.
 */
@file:JvmName("RtDocumentVisitorKt")

package circlet.client.api.richText

fun Collection<RtDocumentMark>.sortRichTextMarks(): List<RtDocumentMark> = sortedBy { mark ->
    richTextMarkOrder(mark)
}

private fun richTextMarkOrder(mark: RtDocumentMark): Int = when (mark) {
    RtCodeMark -> 4
    RtStrikeThroughMark -> 3
    RtBoldMark -> 2
    RtItalicMark -> 1
    is RtLinkMark -> 0
}
