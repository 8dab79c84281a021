/*
 * Gives the dashboard a single boards widget view model, built from the scoped projects and
 * workspace and bound to the caller's lifetime.
 */
package circlet.planning.mobile

import circlet.client.api.PR_Project
import circlet.mobile.DashboardWidgetProjectsScope
import circlet.mobile.DashboardWidgetProvider
import circlet.mobile.DashboardWidgetVM
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime

internal class BoardsDashboardWidgetProvider : DashboardWidgetProvider {

    override val priority: Int = 20

    /**
     * The scope argument goes unused; each call returns exactly one widget, even when
     * projectsInScope is empty.
     */
    override suspend fun create(lifetime: Lifetime, scope: DashboardWidgetProjectsScope, projectsInScope: List<PR_Project>, workspace: Workspace): List<DashboardWidgetVM> {
        return listOf(BoardsDashboardWidgetVM(lifetime, projectsInScope, workspace))
    }
}
