/*
 * Checks IssuesWithStatusDashboardWidgetVM across all projects, fed by the issuesSidebarDataLive
 * flux. While nothing is unresolved for the member, it shows a single loaded summary entry. After
 * the server pushes a count of 3, one project entry is added behind the summary. The test pushes
 * through the stub server's flux dispatcher and tries numbered flux ids, because the client picks
 * the number.
 */
package circlet.planning.mobile

import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.mobile.DashboardWidgetProjectsScope
import circlet.workspaces.WorkspaceStandInTest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.reactive.awaitTrue
import runtime.ui
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertTrue

class IssuesWithStatusDashboardWidgetVMTest : WorkspaceStandInTest() {
    /**
     * Builds a project whose id, key and name all come from one string, with the key upper-cased.
     */
    private fun project(id: String) = PR_Project(id, ProjectKey(id.uppercase()), id, false, null, null, null)

    @Test
    fun `across all projects a summary comes first and projects with nothing unresolved for me are left out`() = runBlocking(ui) {
        reply("flux/Issues", "issuesSidebarDataLive", """{"forMeAndUnresolved":0,"forMeAndUnresolvedStatuses":[]}""")
        val widget = IssuesWithStatusDashboardWidgetVM(lifetime, listOf(project("web"), project("app")), DashboardWidgetProjectsScope.All, client)
        // The first state must be a single, already loaded All entry, since both projects report
        // zero unresolved.
        withTimeout(10_000) { widget.projectsStatuses.awaitTrue(lifetime, 10_000) { statuses -> statuses.size == 1 && !statuses[0].loading } }
        assertEquals(DashboardWidgetProjectsScope.All, widget.projectsStatuses.value.single().scope)

        // the fluxes are numbered by the client; the first open one takes the push
        val update = mapper.readTree("""{"forMeAndUnresolved":3,"forMeAndUnresolvedStatuses":[]}""")
        // any stops at the first id that accepts the update. The assertion fails if no flux
        // numbered 1 to 100 took it.
        assertTrue((1..100).any { server.dispatcher.fluxes.push("Issues::issuesSidebarDataLive/$it", update) })
        // The push reaches one flux only, so one project gains a count and appears beside the
        // summary.
        withTimeout(10_000) { widget.projectsStatuses.awaitTrue(lifetime, 10_000) { it.size == 2 } }

        val (summary, project) = widget.projectsStatuses.value
        assertEquals(DashboardWidgetProjectsScope.All, summary.scope)
        assertEquals(3, summary.forMeAndUnresolved)
        assertIs<DashboardWidgetProjectsScope.Single>(project.scope)
        assertEquals(3, project.forMeAndUnresolved)
        // By now exactly two subscription requests have been made to issuesSidebarDataLive.
        assertEquals(2, server.requests.of("flux/Issues", "issuesSidebarDataLive").size)
    }
}
