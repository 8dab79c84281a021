/*
 * A mark that links the content it covers to href, with optional title, mention and details.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

/**
 * As a data class, equality covers every field, including the deprecated attrs, which is never
 * filled from the direct fields.
 */
@ApiSerializable
data class RtLinkMark(
    val href: String,
    val title: String? = null,
    val mention: String? = null,
    val details: RtLinkDetails? = null,
    @property:Deprecated("Use RtLinkMark fields instead")
    @HttpApiDeprecated(
        forRemoval = true,
        message = "Use RtLinkMark fields instead",
        since = "2023-03-28"
    )
    val attrs: RtLinkAttrs? = null,
) : RtDocumentMark
