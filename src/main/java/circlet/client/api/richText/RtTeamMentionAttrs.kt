/*
 * Deprecated team mention attributes carrying id, teamName and href. Both annotations point to
 * RtLinkMark.mention instead.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated

@Deprecated("Use RtLinkMark.mention instead")
@HttpApiDeprecated(message = "Use RtLinkMark.mention instead", since = "2023-03-28", forRemoval = true)
data class RtTeamMentionAttrs(
    val id: String,
    val teamName: String,
    val href: String,
) : RtMentionAttrs
