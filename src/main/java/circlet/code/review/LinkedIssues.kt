package circlet.code.review

import circlet.client.api.ExternalIssueId
import circlet.client.api.GenericIssueId
import circlet.client.api.PR_Project
import circlet.client.api.SpaceIssueId
import circlet.client.api.getIdentifier
import circlet.code.api.CodeReviewIssues
import circlet.code.api.MergeRequestRecord
import circlet.code.api.getIdentifier
import circlet.code.api.impl.codeReviewService
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient

/** The issues linked to a review: its Space issues, then its issues of external trackers. */
fun CodeReviewIssues.toGenericIssueIds(): List<GenericIssueId> =
    issueIds.map { SpaceIssueId(it) } + externalIssueIds.orEmpty<ExternalIssueId>()

/**
 * The status that each issue linked to [mergeRequest] moves to when it is merged, as the server
 * proposes it; an issue the server names no status for (null) stays as it is, one it leaves out gets
 * no entry.
 */
suspend fun autoUpdateTargetStatuses(
    client: KCircletClient,
    project: Ref<PR_Project>,
    mergeRequest: Ref<MergeRequestRecord>,
    linkedIssues: CodeReviewIssues,
): Map<GenericIssueId, String?> {
    // Each returned issue maps to its target status id. A null status id stays as a null value,
    // and an issue returned twice keeps its last entry.
    return client.api.codeReviewService()
        .getAutoUpdateTargetIssueStatusIds(project.getIdentifier(), mergeRequest.getIdentifier())
        .associate { it.issueId to it.targetStatusId }
}
