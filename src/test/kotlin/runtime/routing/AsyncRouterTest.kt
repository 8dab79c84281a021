/*
 * Checks AsyncRouter on two addresses. The path "/p/<project>/" with a tab parameter leads to a
 * Page holding the decoded project, the tab and every "label" value. When routing cannot reach
 * root, the result is null.
 */
package runtime.routing

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class AsyncRouterTest {
    private data class Page(val project: String, val tab: String?, val labels: List<String>) : RouteResult

    private fun route(url: String): RouteResult? = runBlocking {
        AsyncRouter(url).route {
            div("p") {
                // The segment after "p" is passed in decoded, so "my%20project" arrives as "my
                // project".
                segment { project ->
                    parameter("tab") { tab ->
                        root { Page(project, tab, getParameterValues("label")) }
                    }
                }
            }
        }
    }

    @Test
    fun `a route parses its location parameters`() {
        assertEquals(
            Page("my project", "issues", listOf("a b", "c")),
            route("/p/my%20project/?TAB=issues&label=a%20b&label=c#top")
        )
    }

    @Test
    fun `a missing parameter ends routing with null`() {
        // There is no tab parameter, so routing ends with null.
        assertNull(route("/p/x"))
    }
}
