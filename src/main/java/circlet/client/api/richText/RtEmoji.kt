/*
 * Inline emoji node named by a string. It carries marks and may appear inside headings.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtEmoji(
    val emojiName: String,
    override val marks: List<RtDocumentMark> = emptyList()
) : RtInlineNodeWithMarks, RtHeadingContentNode
