package circlet.planning.issues

import circlet.client.api.ProjectIdentifier
import circlet.planning.IssueStatusAggregatedData
import circlet.planning.api.impl.issues
import circlet.platform.api.InitializedChannel
import circlet.platform.client.KCircletClient
import kotlinx.coroutines.CoroutineScope
import libraries.coroutines.extra.LifetimeSource

/**
 * Subscribes to the aggregated data of the issue statuses named [statusNames] in [projects] (all of them where
 * null) for as long as [lifetime] lasts.
 */
internal class ProjectIssueStatusesLoadIssueStatusesAggregatedDataArrayPropertyClosure1x1(
    private val client: KCircletClient,
    private val lifetime: LifetimeSource,
    private val statusNames: List<String>?,
    private val projects: List<ProjectIdentifier>?
) : suspend (CoroutineScope) -> InitializedChannel<Array<IssueStatusAggregatedData>, Array<IssueStatusAggregatedData>> {
    /**
     * The subscription is bound to lifetime, not to scope; a null statusNames or projects is
     * passed on as null.
     */
    override suspend fun invoke(scope: CoroutineScope): InitializedChannel<Array<IssueStatusAggregatedData>, Array<IssueStatusAggregatedData>> =
        client.api.issues().issueStatusesAggregatedDataLive(lifetime, statusNames, projects)
}
