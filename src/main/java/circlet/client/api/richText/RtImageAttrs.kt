/*
 * The nested form of an image's src, title and alt, deprecated in favour of RtImage's own fields.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated

@Deprecated("Use RtImage fields instead")
@HttpApiDeprecated(
    forRemoval = true,
    message = "Use RtImage fields instead",
    since = "2023-03-28"
)
data class RtImageAttrs(val src: String, val title: String? = null, val alt: String? = null)
