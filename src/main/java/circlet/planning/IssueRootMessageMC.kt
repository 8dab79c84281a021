/*
 * Builds the chat message that opens an issue's thread. It starts with an outline linking the
 * issue and its project, plus the originating chat message when one is given. It then adds a
 * section whose content comes from a closure object built from the issue data. When attachments
 * are not shown inline, the content's attachments are added to the message's attachment list
 * instead. A second function builds a short outline-only message for the issue's comment thread.
 */
package circlet.planning

import circlet.client.api.DetailsWithAttachments
import circlet.client.api.Navigator
import circlet.client.api.mc.MCMessage
import circlet.client.api.mc.message
import circlet.planning.issueEditor.project
import circlet.platform.client.resolve
import circlet.ui.CircletFontIconTypeface
import runtime.reactive.Property
import runtime.routing.Location

fun issueRootMessageMC(
    issue: Issue,
    issueContent: IssueContent?,
    issueChecklists: List<Property<Checklist>>,
    preferredLanguage: String,
    showLoadingWhenNoContent: Boolean = true,
    chatsLocation: Location? = null,
    showAttachmentsInlined: Boolean = true,
    pictureUrl: (imageId: String, editedAt: String?) -> String
): DetailsWithAttachments<MCMessage> {
    // The project is resolved once because its key and name feed the readable id, both links and
    // the outline text.
    val project = issue.project.resolve()
    val projectLocation = Navigator.p.project(project.key)
    // The readable id is derived from the project key and the issue number, so it matches the
    // project that the issue link points to.
    val readableIssueId = project.key.toIssueId(issue.number)

    val issueHref = projectLocation.issue(issue.number).href

    val projectHref = projectLocation.href

    // The chat link is added only when a chat location is passed. With null, the outline holds
    // just the issue and project links.
    val rootOutline = when (chatsLocation) {
        null -> "[$readableIssueId]($issueHref) in [${project.name}]($projectHref)"
        else -> "[$readableIssueId]($issueHref) in [${project.name}]($projectHref) from [chat message](${chatsLocation.href})"
    }

    val status = issue.status.resolve()
    return message {
        outline(CircletFontIconTypeface.ISSUE_SMALL.name) {
            markdown(rootOutline)
        }

        section {
            IssueRootMessageMCIssueRootMessageMCMessageClosure1x2(
                status,
                issueContent,
                issue,
                issueChecklists,
                showAttachmentsInlined,
                preferredLanguage,
                pictureUrl,
                showLoadingWhenNoContent,
                issueHref
            ).invoke(this)
        }
    }
        .let { message ->
            val attachments = issueContent?.attachments ?: emptyList()
            // In inline mode the message is returned unchanged. Otherwise a non-empty attachment
            // list is appended after the message's own attachments, and the details are kept.
            if (showAttachmentsInlined) {
                message
            } else {
                when {
                    attachments.isEmpty() -> message
                    else -> DetailsWithAttachments(message.details, message.attachments + attachments)
                }
            }
        }
}

/**
 * Outline-only message for the comments view. The wording includes a chat-message link only when
 * the location is non-null.
 */
fun issueRootMessageInIssueCommentsMC(
    chatsLocation: Location?
): DetailsWithAttachments<MCMessage> {
    return message {
        outline(CircletFontIconTypeface.ISSUE_LINE_SMALL.name) {
            val text = if (chatsLocation != null) {
                "created the issue from [chat message](${chatsLocation.href})"
            } else {
                "created the issue"
            }
            markdown(text)
        }
    }
}
