package circlet.planning

import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.planning.api.impl.timeTracking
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

class TimeTrackingApiTest {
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
    fun `startTimer sends the subject without an item id and reads the timed subject`() = runBlocking {
        server.replies.set("TimeTracking", "startTimer", Reply(mapper.readTree(
            """{"type":"Issue","id":"issue-1","projectId":"p-1"}"""), null))

        val subject = api.timeTracking().startTimer(TimeTrackingSubjectType.Issue, "issue-1", null)

        assertEquals(TimeTrackingSubject(TimeTrackingSubjectType.Issue, "issue-1", "p-1"), subject)
        assertEquals(mapper.readTree("""{"subjectType":"Issue","subject":"issue-1"}"""),
            server.requests.of("TimeTracking", "startTimer").single().payload)
    }
}
