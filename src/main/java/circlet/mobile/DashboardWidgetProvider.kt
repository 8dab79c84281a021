package circlet.mobile

import circlet.client.api.PR_Project
import circlet.platform.api.Ref
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime

/**
 * Makes the widgets of one kind for the projects that the dashboard shows; [priority] orders the kinds.
 */
interface DashboardWidgetProvider {
    val priority: Int

    /**
     * The widgets live within lifetime, so what they subscribe to ends with it.
     */
    suspend fun create(lifetime: Lifetime, scope: DashboardWidgetProjectsScope, projectsInScope: List<PR_Project>, workspace: Workspace): List<DashboardWidgetVM>
}

/** The projects the dashboard shows: all of the member's, or a single one. */
sealed class DashboardWidgetProjectsScope {
    object All : DashboardWidgetProjectsScope()

    /**
     * A data class, so two Single scopes are equal when their references are.
     */
    data class Single(val project: Ref<PR_Project>) : DashboardWidgetProjectsScope()
}
