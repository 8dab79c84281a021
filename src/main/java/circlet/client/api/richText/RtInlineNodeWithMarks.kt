/*
 * Inline nodes that carry formatting marks, such as RtItalicMark or RtLinkMark.
 */
package circlet.client.api.richText

sealed interface RtInlineNodeWithMarks : RtInlineNode {
    val marks: List<RtDocumentMark>
}
