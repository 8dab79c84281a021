/*
 * The nested form of a link's href, title, mention and details, deprecated in favour of
 * RtLinkMark's own fields.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated

@Deprecated("Use RtLinkMark fields instead")
@HttpApiDeprecated(
    forRemoval = true,
    message = "Use RtLinkMark fields instead",
    since = "2023-03-28"
)
data class RtLinkAttrs(
    val href: String,
    val title: String? = null,
    val mention: String? = null,
    val details: RtLinkDetails? = null,
)
