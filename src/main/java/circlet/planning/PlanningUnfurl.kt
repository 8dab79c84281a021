/*
 * Builds message text for planning entities (issue tags, issue statuses, checklists, sprints and
 * snapshot diffs), each carrying an unfurl attachment. Most functions form a markdown link whose
 * text and target are the same scheme URI holding the entity id. They wrap that link, a kind
 * string and a details object in Unfurl and UnfurlAttachment, then return whatever linkWithUnfurl
 * on the receiver produces. Tags, statuses, checklists and sprints each have an MC_MESSAGE and an
 * MC_MESSAGE_V2 variant with identical bodies; the snapshot diff exists only for MC_MESSAGE.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.client.api.UnfurlAttachment
import circlet.client.api.mc.MC_MESSAGE
import circlet.client.api.mc.MC_MESSAGE_V2
import circlet.client.api.mc.MessageTextSize
import circlet.platform.api.Ref
import circlet.platform.api.Unfurl

fun MC_MESSAGE.mcIssueTag(
    tag: Ref<PlanningTag>,
    strikeThrough: Boolean,
    textSize: MessageTextSize = MessageTextSize.REGULAR
): String {
    val id = tag.id
    val link = "[issuetag://$id](issuetag://$id)"
    return linkWithUnfurl(
        UnfurlAttachment(
            Unfurl(
                link,
                link,
                "tag",
                UnfurlDetailsIssueTag(tag, strikeThrough, textSize)
            )
        )
    )
}


/**
 * The body is identical to the MC_MESSAGE variant, so keep the two in step if either changes, or
 * the two message builders will emit different tag links.
 */
fun MC_MESSAGE_V2.mcIssueTag(
    tag: Ref<PlanningTag>,
    strikeThrough: Boolean,
    textSize: MessageTextSize = MessageTextSize.REGULAR
): String {
    val id = tag.id
    val link = "[issuetag://$id](issuetag://$id)"
    return linkWithUnfurl(
        UnfurlAttachment(
            Unfurl(
                link,
                link,
                "tag",
                UnfurlDetailsIssueTag(tag, strikeThrough, textSize)
            )
        )
    )
}

/**
 * Follows the tag pattern with the "issuestatus" scheme and kind "status", and has no styling
 * options.
 */
fun MC_MESSAGE.mcIssueStatus(status: Ref<IssueStatus>): String {
    val id = status.id
    val link = "[issuestatus://$id](issuestatus://$id)"
    return linkWithUnfurl(
        UnfurlAttachment(
            Unfurl(
                link,
                link,
                "status",
                UnfurlDetailsIssueStatus(status)
            )
        )
    )
}

fun MC_MESSAGE_V2.mcIssueStatus(status: Ref<IssueStatus>): String {
    val id = status.id
    val link = "[issuestatus://$id](issuestatus://$id)"
    return linkWithUnfurl(
        UnfurlAttachment(
            Unfurl(
                link,
                link,
                "status",
                UnfurlDetailsIssueStatus(status)
            )
        )
    )
}

/**
 * The link is built from the checklist id alone, and the full reference goes into the details.
 */
fun MC_MESSAGE.mcChecklist(checklist: Ref<Checklist>): String {
    val id = checklist.id
    val link = "[checklist://$id](checklist://$id)"
    return linkWithUnfurl(
        UnfurlAttachment(
            Unfurl(
                link,
                link,
                "checklist",
                UnfurlDetailsChecklist(checklist)
            )
        )
    )
}

fun MC_MESSAGE_V2.mcChecklist(checklist: Ref<Checklist>): String {
    val id = checklist.id
    val link = "[checklist://$id](checklist://$id)"
    return linkWithUnfurl(
        UnfurlAttachment(
            Unfurl(
                link,
                link,
                "checklist",
                UnfurlDetailsChecklist(checklist)
            )
        )
    )
}

/**
 * project goes only into the details, so the link text depends on the sprint id alone. removed
 * defaults to false.
 */
fun MC_MESSAGE.mcSprint(project: Ref<PR_Project>, sprint: Ref<SprintRecord>, removed: Boolean = false): String {
    val id = sprint.id
    val link = "[sprint://$id](sprint://$id)"
    return linkWithUnfurl(
        UnfurlAttachment(
            Unfurl(
                link,
                link,
                "sprint",
                UnfurlDetailsSprint(project, sprint, removed)
            )
        )
    )
}

/**
 * Mirrors the MC_MESSAGE sprint variant, including the removed default of false.
 */
fun MC_MESSAGE_V2.mcSprint(project: Ref<PR_Project>, sprint: Ref<SprintRecord>, removed: Boolean = false): String {
    val id = sprint.id
    val link = "[sprint://$id](sprint://$id)"
    return linkWithUnfurl(
        UnfurlAttachment(
            Unfurl(
                link,
                link,
                "sprint",
                UnfurlDetailsSprint(project, sprint, removed)
            )
        )
    )
}

/**
 * Unlike the other functions, the link text is the caller's text and the target is fallbackUrl.
 * text also takes the Unfurl slot where the others pass a fixed kind string, and the caller
 * supplies the details object ready-made.
 */
fun MC_MESSAGE.mcSnapshotDiff(text: String, details: UnfurlDetailsSnapshotDiff, fallbackUrl: String): String {
    return linkWithUnfurl(
        UnfurlAttachment(
            Unfurl(
                "[$text]($fallbackUrl)",
                fallbackUrl,
                text,
                details
            )
        )
    )
}
