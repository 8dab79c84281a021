/*
 * Renders an issue into one message section as a function object: the constructor captures the
 * issue data, and invoke writes the header, fields, description and footer in that order. The
 * header and field details are handed to two further closures.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.client.api.mc.MC_SECTION
import circlet.client.api.mc.MessageStyle
import runtime.reactive.Property
import runtime.stringUtils.ellipsize

internal class IssueRootMessageMCIssueRootMessageMCMessageClosure1x2(
    private val status: IssueStatus,
    private val issueContent: IssueContent?,
    private val issue: Issue,
    private val issueChecklists: List<Property<Checklist>>,
    private val showAttachmentsInlined: Boolean,
    private val preferredLanguage: String,
    private val pictureUrl: (String, String?) -> String,
    private val showLoadingWhenNoContent: Boolean,
    private val issueHref: String
) : (MC_SECTION) -> Unit {
    override fun invoke(section: MC_SECTION) {
        with(section) {
            // The status tag uses SUCCESS style only for resolved statuses, and PRIMARY for all
            // others.
            header.withTag(
                status.name,
                if (status.resolved) MessageStyle.SUCCESS else MessageStyle.PRIMARY,
                IssueRootMessageMCIssueRootMessageMCMessageClosure1x2x1(issue)
            )

            fields(
                IssueRootMessageMCIssueRootMessageMCMessageClosure1x2x2(
                    issue,
                    issueChecklists,
                    issueContent,
                    showAttachmentsInlined,
                    preferredLanguage,
                    pictureUrl
                )
            )

            // The description block is skipped when either the content or its description is null.
            issueContent?.description?.let { markdown { +it } }

            // The loading text appears only when content is null and the flag is set. In every
            // other case, including missing content with the flag off, the footer links to
            // issueHref.
            footer {
                +(
                    if (issueContent == null && showLoadingWhenNoContent)
                        ellipsize("Loading")
                    else
                        "[View details]($issueHref)"
                )
            }
        }
    }
}
