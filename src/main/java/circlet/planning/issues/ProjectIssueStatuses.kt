/*
 * Opens a live channel of aggregated issue-status data, filtered by project and status name, by
 * passing the request to the client's issues API.
 */
package circlet.planning.issues

import circlet.client.api.ProjectIdentifier
import circlet.planning.IssueStatusAggregatedData
import circlet.planning.api.impl.issues
import circlet.platform.api.InitializedChannel
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.LifetimeSource

/**
 * The lifetime bounds how long the live subscription stays open.
 */
suspend fun KCircletClient.issueStatusesAggregatedDataArrayProperty(
    lifetime: LifetimeSource,
    project: List<ProjectIdentifier>,
    status: List<String>,
): InitializedChannel<Array<IssueStatusAggregatedData>, Array<IssueStatusAggregatedData>> {
    return api.issues().issueStatusesAggregatedDataLive(lifetime, status, project)
}
