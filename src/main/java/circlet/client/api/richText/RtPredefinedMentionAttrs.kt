/*
 * Mention attributes naming only a type string; both Kotlin and the HTTP API mark it deprecated in
 * favour of RtLinkMark.mention.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated

@Deprecated(
    message = "Use RtLinkMark.mention instead",
    level = DeprecationLevel.WARNING,
)
@HttpApiDeprecated(
    message = "Use RtLinkMark.mention instead",
    since = "2023-03-28",
    forRemoval = true,
)
data class RtPredefinedMentionAttrs(
    val type: String
) : RtMentionAttrs
