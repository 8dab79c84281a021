/*
 * Checks the issues client and the search expression visitor. The inherited helpers set a canned
 * reply for a service method (reply), and read back the recorded JSON payload of the request
 * (payload). The two client tests check how arguments are laid out in the request. The last test
 * needs no server.
 */
package circlet.planning

import circlet.client.api.ApiStandInTest
import circlet.client.api.ProjectIdentifier
import circlet.client.api.search.AnyOfFilter
import circlet.client.api.search.IssueFieldFilter
import circlet.client.api.search.IssueSearchExpression
import circlet.client.api.search.IssueSystemFieldEnum
import circlet.client.api.search.ToStringSearchExpressionVisitAcceptor
import circlet.client.api.search.visitSearchExpression
import circlet.planning.api.impl.issues
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import runtime.batch.BatchInfo
import kotlin.test.assertEquals

class IssuesApiTest : ApiStandInTest() {
    @Test
    fun `findTagPaths leaves out a null query and reads the page of paths`() = runBlocking {
        // data is a list of tag paths, each path a list of its segments.
        reply("Issues", "findTagPaths", """{"next":"1","totalCount":1,"data":[["backend","api"]]}""")

        val batch = api.issues().findTagPaths(null, BatchInfo("0", 10))

        assertEquals(listOf(listOf("backend", "api")), batch.data)
        assertEquals("1", batch.next)
        // The payload holds only batchInfo, so the null query is left out rather than sent as a
        // JSON null.
        assertEquals(mapper.readTree("""{"batchInfo":{"offset":"0","batchSize":10}}"""), payload("Issues", "findTagPaths"))
    }

    @Test
    fun `the deprecated tagId of a project issues query is sent among the tags`() = runBlocking {
        reply("Issues", "findIssues", """{"next":"0","totalCount":0,"data":[]}""")

        api.issues().issues(BatchInfo("0", 10), ProjectIdentifier.Key("ABC"), tagId = "t2", sorting = IssuesSorting.UPDATED,
            descending = false, tags = listOf("t1"))

        // The deprecated tagId t2 is appended after the listed tags, giving ["t1","t2"] in that
        // order.
        assertEquals(mapper.readTree("""["t1","t2"]"""), payload("Issues", "findIssues")["tags"])
    }

    @Test
    fun `a search expression whose only filters are empty ones under a negation is visited as empty`() {
        // An AnyOfFilter over an empty list matches on nothing.
        val emptyTagFilter = IssueSearchExpression.FieldFilter(IssueFieldFilter.BySystemField(IssueSystemFieldEnum.TAG, AnyOfFilter(emptyList())))
        val out = StringBuilder()
        val visitedFilters = mutableListOf<IssueFieldFilter>()

        visitSearchExpression(IssueSearchExpression.Not(IssueSearchExpression.Or(listOf(emptyTagFilter))),
            ToStringSearchExpressionVisitAcceptor(out, "all issues")) { visitedFilters += it }

        // With every filter under the negation empty, the acceptor writes only its fallback text,
        // and the per-filter callback is never called.
        assertEquals("all issues", out.toString())
        assertEquals(emptyList(), visitedFilters)
    }
}
