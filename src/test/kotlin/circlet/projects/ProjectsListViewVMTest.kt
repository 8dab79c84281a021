/*
 * Checks that ProjectsListViewVM pages its unstarred projects through projectActivitiesBatch,
 * sending the typed term and the tag it was built with. Each project comes back joined to its tags
 * record from the prj-tag arena. Replies are set up through the base class's reply helper before
 * the view model is made.
 */
package circlet.projects

import circlet.platform.client.resolve
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.ui
import kotlin.test.assertEquals

class ProjectsListViewVMTest : WorkspaceStandInTest() {
    @Test
    fun `the projects not starred that match the term come with their tags`() = runBlocking(ui) {
        registerApiClasses()
        reply("Projects", "projectActivitiesBatch", """{"next":"1","totalCount":1,"data":[
            {"id":"pr1","key":{"key":"MOB"},"name":"Mobile","private":false,"archived":false,"arenaId":"project"}]}""")
        reply("RefService", "resolveRecords", """[{"arenaId":"prj-tag","etag":"1","records":[
            {"className":"ProjectTagsRecord","id":"pr1","tags":["ios","android"],"arenaId":"prj-tag"}]}]""")
        val vm = ProjectsListViewVM(lifetime, workspace().client, "apps")

        // The term is set before the list is read, so the first page is asked for with "mob".
        vm.term.value = "mob"
        val list = vm.unstarredProjectsFlux.value
        // more() loads the first page; its request must carry batch size 30, the term, the tag
        // apps and starred false.
        withTimeout(10_000) { list.more() }

        val project = list.elements.value.single()
        assertEquals("Mobile", project.project.resolve().name)
        // Tags keep the order of the record, ios before android.
        assertEquals(listOf("ios", "android"), project.tags.resolve().tags)
        assertEquals(mapper.readTree("""{"batchInfo":{"batchSize":30},"term":"mob","tag":"apps","starred":false}"""),
            server.requests.of("Projects", "projectActivitiesBatch").single().payload)
    }
}
