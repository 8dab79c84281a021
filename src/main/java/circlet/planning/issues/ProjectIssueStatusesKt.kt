/*
 * Extension functions on Lifetimed that expose a project's issue statuses, default status,
 * quick-filter data, sidebar data and aggregated status data as LoadingProperty values. Each one
 * passes loadFlux a lambda and forwards the value that lambda receives as the first argument of a
 * live call on client.api.issues(). Where the live call yields a collection, mapLoading turns each
 * emitted value into a List. The other functions return the loadFlux property unchanged.
 */
package circlet.planning.issues

import circlet.withContext
import circlet.client.api.IssueStatus
import circlet.client.api.ProjectIdentifier
import circlet.planning.IssueQuickFiltersData
import circlet.planning.IssueStatusAggregatedData
import circlet.planning.IssueStatusData
import circlet.planning.Issues
import circlet.planning.toIssueStatusData
import circlet.planning.IssuesSidebarData
import circlet.planning.api.impl.issues
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.mapLoading

/**
 * Returns the status references without resolving them. loadIssueStatusesData makes the same live
 * call when resolved data is needed.
 */
fun Lifetimed.loadIssueStatuses(client: KCircletClient, projectIdentifier: ProjectIdentifier): LoadingProperty<List<Ref<IssueStatus>>> {
    val arrayProperty = loadFlux(client) {
        client.api.issues().issueStatusesLive(it, projectIdentifier)
    }
    return mapLoading(arrayProperty) {
        it.toList()
    }
}

fun Lifetimed.loadIssueStatusesData(
    client: KCircletClient,
    projectIdentifier: ProjectIdentifier
): LoadingProperty<List<IssueStatusData>> {
    val arrayProperty = loadFlux(client) {
        client.api.issues().issueStatusesLive(it, projectIdentifier)
    }
    return mapLoading(arrayProperty) {
        // The mapping resolves each Ref and converts it to IssueStatusData, so callers get data
        // rather than references.
        it.map { p -> p.resolve().toIssueStatusData() }
    }
}

fun Lifetimed.loadDefaultIssueStatus(client: KCircletClient, projectIdentifier: ProjectIdentifier): LoadingProperty<Ref<IssueStatus>> {
    return loadFlux(client) {
        client.api.issues().issueDefaultStatusLive(it, projectIdentifier)
    }
}

/**
 * Same shape as loadIssueStatuses. Only the live endpoint differs, using
 * issueStatusesUsedInProjectLive.
 */
fun Lifetimed.loadUsedIssueStatuses(client: KCircletClient, projectIdentifier: ProjectIdentifier): LoadingProperty<List<Ref<IssueStatus>>> {
    val arrayProperty = loadFlux(client) {
        client.api.issues().issueStatusesUsedInProjectLive(it, projectIdentifier)
    }
    return mapLoading(arrayProperty) { it.toList() }
}

fun Lifetimed.loadIssueQuickFiltersData(
    client: KCircletClient,
    projectIdentifier: ProjectIdentifier
): LoadingProperty<IssueQuickFiltersData> {
    return loadFlux(client) {
        client.api.issues().issueQuickFiltersDataLive(it, projectIdentifier)
    }
}

/**
 * Overload for several projects. Kotlin chooses it over the single-identifier version because the
 * static type of the second argument is a List.
 */
fun Lifetimed.loadIssueQuickFiltersData(
    client: KCircletClient,
    projectIdentifiers: List<ProjectIdentifier>
): LoadingProperty<IssueQuickFiltersData> {
    return loadFlux(client) {
        client.api.issues().issueQuickFiltersDataForProjectsLive(it, projectIdentifiers)
    }
}

/**
 * A null projectIdentifier is passed to issuesSidebarDataLive as it is. This function does not
 * handle that case itself.
 */
fun Lifetimed.loadIssuesSidebarData(
    client: KCircletClient,
    projectIdentifier: ProjectIdentifier?
): LoadingProperty<IssuesSidebarData> {
    return loadFlux(client) {
        client.api.issues().issuesSidebarDataLive(it, projectIdentifier)
    }
}

/**
 * Both filters default to null and go unchanged into the closure object, which takes client, the
 * lifetime, statusNames and projectIdentifiers in that order.
 */
fun Lifetimed.loadIssueStatusesAggregatedData(
    client: KCircletClient,
    projectIdentifiers: List<ProjectIdentifier>? = null,
    statusNames: List<String>? = null
): LoadingProperty<List<IssueStatusAggregatedData>> {
    val arrayProperty = loadFlux(client) {
        // The loadFlux lifetime is captured here because the closure passed to withContext runs
        // outside this lambda's receiver scope.
        val lifetimeScope = it
        // Aggregated statuses are only available with the global issues flag enabled
        withContext(
            Issues.Flags.GlobalIssues,
            ProjectIssueStatusesLoadIssueStatusesAggregatedDataArrayPropertyClosure1x1(client, lifetimeScope, statusNames, projectIdentifiers)
        )
    }
    // Turns the emitted collection into a List, as loadIssueStatuses and loadUsedIssueStatuses do.
    return mapLoading(arrayProperty) { it.toList() }
}
