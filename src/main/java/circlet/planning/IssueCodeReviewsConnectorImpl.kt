/*
 * Loads the code reviews linked to issues and the status lists of issues, for both Space issues
 * and issues from external trackers. Issue ids become extension refs in the client arena, are
 * fetched together in one batch, and are then resolved to read their code review ids. Space
 * statuses come straight from the issues API. External statuses load only when the ExternalIssues
 * API flag is granted; otherwise an empty map is returned.
 */
package circlet.planning

import circlet.client.api.CommonIssueFlags
import circlet.client.api.ExternalIssueId
import circlet.client.api.GenericIssueId
import circlet.client.api.IssueStatus
import circlet.client.api.ProjectIdentifier
import circlet.client.api.SpaceIssueId
import circlet.planning.api.impl.externalIssues
import circlet.planning.api.impl.issues
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.platform.client.toExtensionRef
import circlet.workspaces.ApiVersionsVm

class IssueCodeReviewsConnectorImpl(
    val client: KCircletClient,
    val apiFlags: ApiVersionsVm
) : IssueCodeReviewsConnector {
    override suspend fun loadLinkedCodeReviewsForIssues(
        projectId: String,
        issueIds: List<GenericIssueId>
    ): Map<GenericIssueId, List<String>> {
        val refsForSpaceIssues = issueIds.filterIsInstance<SpaceIssueId>().map {
            Ref<Issue>(it.id, IssueArena.id(projectId), client.arena).toExtensionRef(IssueCodeReviews::class)
        }
        // External ids stay paired with their refs, so results map back to the original ids, and
        // each ref uses the arena of its own tracker project.
        val refsForExternalIssues = issueIds.filterIsInstance<ExternalIssueId>().map {
            it to Ref<ExternalIssue>(it.id, ExternalIssuesArena.id(it.externalTrackerProjectId), client.arena)
                .toExtensionRef(ExternalIssueCodeReviews::class)
        }
        client.arena.resolveRefsOrFetch(refsForSpaceIssues + refsForExternalIssues.map { it.second })
        return buildMap {
            // Duplicate ids give one entry, because a later put overwrites an earlier one.
            for (r in refsForSpaceIssues) put(SpaceIssueId(r.id), r.resolve().codeReviewIds)
            for ((id, r) in refsForExternalIssues) put(id, r.resolve().codeReviewIds)
        }
    }

    override suspend fun loadAllStatusesForSpaceIssues(projectId: ProjectIdentifier): List<IssueStatus> =
        client.api.issues().issueStatuses(projectId).map { it!!.resolve() }

    override suspend fun loadAllStatusesForExternalIssues(externalIssueTrackerProjectIds: List<String>): Map<String, List<IssueStatus>> =
        apiFlags.ifApiFlagGranted(
            CommonIssueFlags.ExternalIssues,
            {
                // Statuses are matched to tracker project ids by position, and zip stops at the
                // shorter list.
                externalIssueTrackerProjectIds
                    .zip(client.api.externalIssues().getExternalIssueStatuses(externalIssueTrackerProjectIds))
                    .associate { (id, statuses) -> id to statuses.map { it.resolve() } }
            },
            { emptyMap() }
        )
}
