/*
 * Checks that BoardsDashboardWidgetVM lists the starred board widgets for the given projects, each
 * paired with its project. The project's complete data grants Project.Planning.Boards.View. Both
 * replies, for the project and for the starred widgets, are set before the view model is built.
 */
package circlet.planning.mobile

import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.platform.client.resolve
import circlet.workspaces.WorkspaceStandInTest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.reactive.awaitTrue
import runtime.ui
import kotlin.test.assertEquals

class BoardsDashboardWidgetVMTest : WorkspaceStandInTest() {
    @Test
    fun `the widget lists the starred boards of the projects whose boards the member may view`() = runBlocking(ui) {
        reply("Projects", "projectComplete", """{"project":"project:pr1","members":"prj-members:pr1","repos":"prj-repos:pr1","tags":"prj-tag:pr1",
            "permissions":{"rights":[{"typeCode":"Project","code":"Project.Planning.Boards.View","title":"View boards","granted":true}]}}""")
        reply("Boards", "starredBoardsWidgets", """[{"id":"w1","archived":false,"arenaId":"board-widgets",
            "board":{"id":"b1","temporaryId":"t1","archived":false,"name":"Sprint board","arenaId":"boards"}}]""")
        val project = PR_Project("pr1", ProjectKey("MOB"), "Mobile", false, null, null, null)

        val widget = BoardsDashboardWidgetVM(lifetime, listOf(project), workspace())
        // loaded turns true once the widget list is filled. The test waits at most 10 seconds for
        // it.
        withTimeout(10_000) { widget.loaded.awaitTrue(lifetime) }

        // Each entry pairs the project name with the board resolved from the widget's board ref,
        // here Mobile with Sprint board.
        assertEquals(listOf("Mobile" to "Sprint board"), widget.widgets.value.map { it.project.name to it.widget.board.resolve().name })
        // Project data is requested once, and only for pr1.
        assertEquals("pr1", server.requests.of("Projects", "projectComplete").single().payload["project"]["id"].asText())
    }
}
