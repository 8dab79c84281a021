/*
 * Checks the external issues client: reading tracker projects with their project links, and
 * refusing a call when the server's flags lack the needed flag.
 */
package circlet.planning

import circlet.client.api.ApiStandInTest
import circlet.client.api.CommonIssueFlags
import circlet.client.api.apps.ApplicationIdentifier
import circlet.planning.api.impl.externalIssues
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import runtime.RpcException
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ExternalIssuesApiTest : ApiStandInTest() {
    @Test
    fun `getExternalIssueTrackerProjects sends the application and reads the tracker projects with their links`() = runBlocking {
        // Each link refers to a project by arena and id and carries a linkedAt value.
        reply("ExternalIssues", "getExternalIssueTrackerProjects", """[{"id":"t1","name":"Tracker",
            "issuePrefix":"TRK","linkReplacement":"https://tracker/{0}","spaceProjectLinks":[{"spaceProject":"PR_Project:p1","linkedAt":1000}]}]""")

        val project = api.externalIssues().getExternalIssueTrackerProjects(ApplicationIdentifier.Id("app1")).single()

        assertEquals("TRK", project.issuePrefix)
        // Fields that the reply omits come back null.
        assertNull(project.issueListUrl)
        val link = project.spaceProjectLinks.single()
        // The project reference yields the id p1.
        assertEquals("p1", link.spaceProject.id)
        assertNull(link.targetStatusForMergeRequestMerge)
        // linkedAt is read as epoch millis.
        assertEquals(1000L, link.linkedAt.epochMillis)
        assertEquals(mapper.readTree("""{"application":{"className":"Id","id":"app1"}}"""),
            payload("ExternalIssues", "getExternalIssueTrackerProjects"))
    }

    @Test
    fun `a server whose flags lack external issues fails the call before sending it`() = runBlocking {
        // The flags map has an entry for the common issue flags, but that entry is empty.
        api.flags = mapOf(CommonIssueFlags.name to emptySet())

        // The call throws RpcException on the client side, and the server records no request for
        // it.
        assertFailsWith<RpcException> { api.externalIssues().getIssueById("x1") }
        assertTrue(server.requests.of("ExternalIssues", "getIssueById").isEmpty())
    }
}
