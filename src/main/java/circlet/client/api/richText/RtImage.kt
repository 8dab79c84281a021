/*
 * An inline image node in a rich-text document, with its source, optional title and alt text, and
 * marks.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

/**
 * The deprecated attrs repeats src, title and alt in nested form and defaults to null. Nothing
 * here keeps the two in sync.
 */
@ApiSerializable
class RtImage(
    val src: String,
    val title: String? = null,
    val alt: String? = null,
    override val marks: List<RtDocumentMark> = emptyList(),
    @property:Deprecated("Use RtImage fields instead")
    @HttpApiDeprecated(
        forRemoval = true,
        message = "Use RtImage fields instead",
        since = "2023-03-28"
    )
    val attrs: RtImageAttrs? = null,
) : RtInlineNodeWithMarks, RtHeadingContentNode
