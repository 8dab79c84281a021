/*
 * A run of text with optional marks. It can appear inline, inside code blocks and inside headings.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtText(
    val value: String,
    override val marks: List<RtDocumentMark> = emptyList(),
) : RtInlineNodeWithMarks, RtCodeBlockContentNode, RtHeadingContentNode
