/*
 * Builds the model for the Issues dashboard widget, with one status entry per given project
 * holding the forMeAndUnresolved count and its resolved statuses. The init block seeds every entry
 * as loading and subscribes to each project's sidebar data under a nested lifetime. Each non-null
 * data value replaces that project's entry, and every change goes through refreshIssueStatuses,
 * which publishes a snapshot and fires an update signal.
 */
package circlet.planning.mobile

import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.client.api.identifier
import circlet.mobile.DashboardWidgetProjectsScope
import circlet.mobile.DashboardWidgetProjectsScope.All
import circlet.mobile.DashboardWidgetProjectsScope.Single
import circlet.mobile.DashboardWidgetUpdateSignal
import circlet.mobile.DashboardWidgetVMBase
import circlet.planning.issues.loadIssuesSidebarData
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.ui.CircletFontIconTypeface
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.nested
import platform.client.ui.FontIcon
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty
import runtime.reactive.unsafeGetOrNull

class IssuesWithStatusDashboardWidgetVM(
    val lifetime: Lifetime,
    projects: List<PR_Project>,
    val scope: DashboardWidgetProjectsScope,
    client: KCircletClient,
) : DashboardWidgetVMBase() {
    override val title: String = "Issues"
    override val icon: FontIcon = CircletFontIconTypeface.ISSUE

    /**
     * With more than one project this starts with a summary entry; otherwise it mirrors the
     * per-project entries in input order.
     */
    val projectsStatuses: MutableProperty<List<ProjectIssuesStatus>> = mutableProperty(emptyList())

    data class ProjectIssuesStatus(
        val lifetime: Lifetime,
        val scope: DashboardWidgetProjectsScope,
        val loading: Boolean,
        val forMeAndUnresolved: Int,
        val forMeAndUnresolvedStatuses: List<IssueStatus>,
    )

    init {
        val statuses = mutableListOf<ProjectIssuesStatus>()
        projects.forEachIndexed { index, project ->
            val projectLifetime = lifetime.nested()
            val projectScope = Single(Ref<PR_Project>(project.id, project.arenaId, client.arena))
            // Placeholder with zero counts, so every project has a slot before data arrives; the
            // captured index points to this slot.
            statuses.add(ProjectIssuesStatus(projectLifetime, projectScope, loading = true, forMeAndUnresolved = 0, forMeAndUnresolvedStatuses = emptyList()))
            projectLifetime.loadIssuesSidebarData(client, project.identifier).forEach(projectLifetime) {
                it.unsafeGetOrNull()?.let { data ->
                    statuses[index] = ProjectIssuesStatus(projectLifetime, projectScope, loading = false, forMeAndUnresolved = data.forMeAndUnresolved, forMeAndUnresolvedStatuses = data.forMeAndUnresolvedStatuses.map { it.resolve() })
                    // A copy is published, so later callbacks that change statuses never mutate
                    // the published value.
                    refreshIssueStatuses(statuses.toList())
                }
            }
        }
        // Set before any data arrives; the per-entry loading flags carry the pending state.
        loadedImpl.value = true
        refreshIssueStatuses(statuses.toList())
    }

    private fun refreshIssueStatuses(statuses: List<ProjectIssuesStatus>) {
        projectsStatuses.value = when {
            statuses.size > 1 -> {
                val processedStatuses = if (scope is All) statuses.filter { it.forMeAndUnresolved > 0 } else statuses
                // Summary entry over all projects, shown first
                val summaryProjectStatus = ProjectIssuesStatus(
                    lifetime.nested(),
                    scope,
                    loading = statuses.any { it.loading },
                    forMeAndUnresolved = statuses.sumBy { it.forMeAndUnresolved },
                    forMeAndUnresolvedStatuses = statuses.flatMap { it.forMeAndUnresolvedStatuses }
                )
                // The summary uses the unfiltered list, and the rows follow by descending count:
                // counts 3, 0, 5 in All scope give summary 8, then 5, then 3.
                listOf(summaryProjectStatus) + processedStatuses.sortedByDescending { it.forMeAndUnresolved }
            }
            else -> statuses
        }
        // Fires on every refresh, including the initial one from init.
        updatedImpl.fire(DashboardWidgetUpdateSignal.Widget)
    }

}
