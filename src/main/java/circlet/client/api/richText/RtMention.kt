/*
 * An inline mention node holding its details in attrs, deprecated in favour of RtLinkMark.mention,
 * and able to carry marks.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated

@Deprecated("Use RtLinkMark.mention instead")
@HttpApiDeprecated(
    forRemoval = true,
    message = "Use RtLinkMark.mention instead",
    since = "2023-03-28"
)
class RtMention(
    val attrs:  RtMentionAttrs,
    override val marks: List<RtDocumentMark> = emptyList(),
) : RtInlineNodeWithMarks, RtHeadingContentNode
