/*
 * Builds one issues dashboard widget per project in scope, each showing an unresolved count and an
 * assigned-to-me unresolved count. For every project it loads issue quick-filter data tied to the
 * lifetime and maps it into the two counter properties. Those counters stay null until that data
 * arrives.
 */
package circlet.planning.mobile

import circlet.client.api.PR_Project
import circlet.client.api.identifier
import circlet.mobile.DashboardWidgetProjectsScope
import circlet.mobile.DashboardWidgetProvider
import circlet.mobile.DashboardWidgetVM
import circlet.planning.issues.loadIssueQuickFiltersData
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.reactive.lastLoadedValueOrNull
import runtime.reactive.property.map

class IssuesDashboardWidgetProvider : DashboardWidgetProvider {
    override val priority: Int = 50

    override suspend fun create(
        lifetime: Lifetime,
        scope: DashboardWidgetProjectsScope,
        projectsInScope: List<PR_Project>,
        workspace: Workspace
    ): List<DashboardWidgetVM> {

        val widgets = mutableListOf<DashboardWidgetVM>()
        // With exactly one project the title is just "Issues"; with two or more, each title reads
        // "Issues in <project name>".
        val isOnlyForOneProject = projectsInScope.size == 1
        for (project in projectsInScope) {
            // Both counters below map over this one property, so they fill in together when it
            // loads.
            val data = lifetime.lastLoadedValueOrNull(lifetime.loadIssueQuickFiltersData(workspace.client, project.identifier))
            val widget = IssuesDashboardWidgetVM(
                lifetime = lifetime,
                titleSuffix = if (isOnlyForOneProject) "" else " in ${project.name}",
                open = lifetime.map(data) { it?.unresolved },
                openAssignedToMe = lifetime.map(data) { it?.forMeAndUnresolved }
            )

            widgets += widget
        }
        return widgets
    }
}
