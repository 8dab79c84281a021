/*
 * Profile mention attributes carrying id, user name and href; both annotations send callers to
 * RtLinkMark.mention instead.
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
data class RtProfileMentionAttrs(
    val id: String,
    val userName: String,
    val href: String
) : RtMentionAttrs
