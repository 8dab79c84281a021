/*
 * Supplies a single status-based issues widget that covers all projects in scope at once, unlike
 * the per-project counter widgets. The project list, the scope and the workspace client go
 * straight into that widget's view model, and the provider's priority is fixed at 100.
 */
package circlet.planning.mobile

import circlet.client.api.PR_Project
import circlet.mobile.DashboardWidgetProjectsScope
import circlet.mobile.DashboardWidgetProvider
import circlet.mobile.DashboardWidgetVM
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime

class IssuesStatusDashboardWidgetProvider : DashboardWidgetProvider {
    override val priority: Int = 100

    override suspend fun create(
        lifetime: Lifetime,
        scope: DashboardWidgetProjectsScope,
        projectsInScope: List<PR_Project>,
        workspace: Workspace
    ): List<DashboardWidgetVM> {
        return listOf(
            IssuesWithStatusDashboardWidgetVM(
                lifetime,
                projectsInScope,
                scope,
                workspace.client
            )
        )
    }

}
