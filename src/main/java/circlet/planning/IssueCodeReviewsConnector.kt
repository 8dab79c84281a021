/*
 * Defines the contract for loading code reviews linked to issues and the issue statuses of Space
 * projects and external trackers. It also holds the extension point that supplies implementations.
 * Callers read EP, whose registered factories build a connector from a KCircletClient and an
 * ApiVersionsVm.
 */
package circlet.planning

import circlet.client.api.ExternalIssueId
import circlet.client.api.GenericIssueId
import circlet.client.api.IssueStatus
import circlet.client.api.ProjectIdentifier
import circlet.platform.client.KCircletClient
import circlet.platform.extensions.ExtensionPoint
import circlet.platform.extensions.ExtensionsContainer
import circlet.workspaces.ApiVersionsVm

interface IssueCodeReviewsConnector {
    companion object {
        /**
         * Created lazily under the name Planning.IssueCodeReviewsProvider, on the first read of
         * EP.
         */
        private val epLazy = ExtensionsContainer.createEP<Function2<KCircletClient, ApiVersionsVm, IssueCodeReviewsConnector>>("Planning.IssueCodeReviewsProvider")

        val EP: ExtensionPoint<Function2<KCircletClient, ApiVersionsVm, IssueCodeReviewsConnector>>
            get() = epLazy.value
    }

    /**
     * Code review ids grouped by their issue, split between Space issue ids and external issue
     * ids.
     */
    data class LinkedCodeReviewsInfo(
        val forSpaceIssues: Map<String, List<String>>,
        val forExternalIssues: Map<ExternalIssueId, List<String>>
    )

    /**
     * Returns the code review ids for each requested issue within the given project.
     */
    suspend fun loadLinkedCodeReviewsForIssues(projectId: String, issueIds: List<GenericIssueId>): Map<GenericIssueId, List<String>>
    suspend fun loadAllStatusesForSpaceIssues(projectId: ProjectIdentifier): List<IssueStatus>
    /**
     * Result is keyed by external tracker project id, each with its list of statuses.
     */
    suspend fun loadAllStatusesForExternalIssues(externalIssueTrackerProjectIds: List<String>): Map<String, List<IssueStatus>>
}
