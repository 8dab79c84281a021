/*
 * Function object that fills a fields builder with issue metadata: assignee, due date, tags,
 * checklists and, in inline mode, attachments. Each field is added only when its source is present
 * or non-empty, so missing data produces no row rather than an empty one. Fields appear in the
 * order the calls are made.
 */
package circlet.planning

import circlet.client.api.FileAttachment
import circlet.client.api.ImageAttachment
import circlet.client.api.Navigator
import circlet.client.api.VideoAttachment
import circlet.client.api.fullname
import circlet.client.api.mc.MC_FIELDS
import circlet.planning.issues.withText
import circlet.platform.api.format
import circlet.platform.client.resolve
import runtime.date.DateFormat
import runtime.reactive.Property
import runtime.stringUtils.pluralize

internal class IssueRootMessageMCIssueRootMessageMCMessageClosure1x2x2(
    private val issue: Issue,
    private val issueChecklists: List<Property<Checklist>>,
    private val issueContent: IssueContent?,
    private val showAttachmentsInlined: Boolean,
    private val preferredLanguage: String,
    private val pictureUrl: (imageId: String, editedAt: String?) -> String
) : (MC_FIELDS) -> Unit {

    override fun invoke(fields: MC_FIELDS) {
        // The assignee's display name follows the preferred language. Their profile link is built
        // from the member's username.
        issue.assignee?.resolve()?.let { memberProfile ->
            val username = fullname(memberProfile, preferredLanguage)
            val profileHref = Navigator.m.member(memberProfile.username).href
            fields.field(title = "assignee", text = "[$username]($profileHref)", markdown = true)
        }

        issue.dueDate?.let { date ->
            fields.field(title = "due date", text = date.format(DateFormat.DAY_MONTH_AND_YEAR))
        }

        // Each tag is resolved and wrapped in backticks using its hierarchical text, and tags are
        // separated by spaces. The title is pluralized by the tag count.
        issue.tags.takeIf(List<*>::isNotEmpty)
            ?.joinToString(" ") { tag -> "`${tag.resolve().withText().hierarchicalText}`" }
            ?.let { text ->
                fields.field(
                    title = pluralize("tag", issue.tags.size),
                    text = text,
                    markdown = true
                )
            }

        // Checklist names are read from each property's current value when this runs, so later
        // changes are not reflected.
        issueChecklists.takeIf(List<*>::isNotEmpty)
            ?.joinToString(" ") { checklist -> "`${checklist.value.name}`" }
            ?.let { text ->
                fields.field(
                    title = pluralize("checklist", issueChecklists.size),
                    text = text,
                    markdown = true
                )
            }

        // Attachments without details, of other types, or with a null name are dropped. Every kept
        // item, including files and videos, is linked through pictureUrl with a null edit time.
        issueContent?.run {
            if (showAttachmentsInlined) {
                attachments
                    .mapNotNull { it.details }
                    .mapNotNull { details ->
                        when (details) {
                            is FileAttachment -> details.id to details.filename
                            is ImageAttachment -> details.id to details.name
                            is VideoAttachment -> details.id to details.name
                            else -> null
                        }?.takeIf { it.second != null }
                    }
                    .takeIf(List<*>::isNotEmpty)
                    ?.let { attachmentsComponents ->
                        val attachmentsMd = attachmentsComponents.joinToString("\n") { (id, name) ->
                            "[$name](${pictureUrl(id, null)})"
                        }
                        // A single field holds one markdown link per line.
                        fields.field(
                            title = pluralize("attachment", attachmentsComponents.size),
                            text = attachmentsMd,
                            markdown = true
                        )
                    }
            }
        }
    }
}
