/*
 * Deprecated holder for an unfurl's href and title, replaced by the fields of the same names on
 * RtUnfurl.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated

@Deprecated("Use RtUnfurl fields instead")
@HttpApiDeprecated(message = "Use RtUnfurl fields instead", since = "2023-03-28", forRemoval = true)
data class RtUnfurlAttrs(
    val href: String,
    val title: String,
)
