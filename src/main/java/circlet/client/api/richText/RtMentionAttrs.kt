/*
 * A deprecated interface typing RtMention.attrs, replaced by RtLinkMark.mention.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated

@Deprecated("Use RtLinkMark.mention instead")
@HttpApiDeprecated(
    forRemoval = true,
    message = "Use RtLinkMark.mention instead",
    since = "2023-03-28"
)
interface RtMentionAttrs {
    companion object {
        /**
         * Being const, this string is inlined into callers at compile time.
         */
        const val UNRESOLVED_ID = "-1"
    }
}
