/*
 * Tests two calls of the code-view internal service against a stub server. listCommits is checked
 * for the query and project it sends and for the commits and graph layout it reads back.
 * getCodeSnippetUnfurl is checked on a reply that carries no body.
 */
package circlet.code.api

import circlet.client.api.ProjectKey
import circlet.code.api.impl.codeViewInternalService
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertNull

class CodeViewInternalApiTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val api = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    }).api
    private val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `listCommits sends the repository and query and reads the commits with their graph`() = runBlocking {
        server.replies.set("CodeViewInternalService", "listCommits", Reply(mapper.readTree("""{"next":"1","data":[{"repositoryName":"main",
            "commit":{"id":"c1","message":"Fix","authorDate":1,"commitDate":2,"author":{"name":"Ann","email":"ann@x"},"parents":["c0"]},
            "layout":{"position":1,"edges":[0,1]}}]}"""), null))

        // Asks for up to 10 commits from offset "0" in repository "main", with "fix" as the query.
        val batch = api.codeViewInternalService().listCommits(runtime.batch.BatchInfo("0", 10), ProjectKey("ABC"), "main", "fix")

        val commit = batch.data.single()
        assertEquals(listOf("c0"), commit.commit.parents)
        // The layout edges are read as given ([0, 1]).
        assertEquals(listOf(0, 1), commit.layout?.edges)
        // The reply has no unreachable field, and it reads as false.
        assertEquals(false, commit.unreachable)
        val payload = server.requests.of("CodeViewInternalService", "listCommits").single().payload
        assertEquals("fix", payload["query"].asText())
        assertEquals("ABC", payload["project"]["key"].asText())
    }

    @Test
    fun `a snippet link without an unfurl gives null`() = runBlocking {
        // The reply carries neither a body nor an error.
        server.replies.set("CodeViewInternalService", "getCodeSnippetUnfurl", Reply(null, null))

        assertNull(api.codeViewInternalService().getCodeSnippetUnfurl("https://x/p/ABC/repositories/main/files/a.kt"))
    }
}
