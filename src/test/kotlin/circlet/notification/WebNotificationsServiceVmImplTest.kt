/*
 * Checks that WebNotificationsServiceVmImpl turns the server's event stream into view-model events
 * and keeps them in step with the server's read state. events sets canned replies for
 * subscribeForEvents and awaitReadEvent. received subscribes a fresh synchronized list to
 * newEvent. Because the events may arrive on other threads, the tests poll with eventually.
 */
package circlet.notification

import circlet.client.api.WebNotificationEvent
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.nested
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.featureFlags.FeatureFlagInfo
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue
import stubs.server.Reply
import stubs.server.StubServer
import java.util.Collections
import kotlin.test.assertEquals

class WebNotificationsServiceVmImplTest {
    /**
     * A minimal event with only an id and no feature flag.
     */
    private class Ping(override val id: String) : WebNotificationEvent {
        override val featureFlag: FeatureFlagInfo? get() = null
    }

    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })
    private val mapper = ObjectMapper()

    init {
        // Registers a deserializer for the class name Ping, so a JSON event with that className
        // becomes a Ping built from its id field.
        ExtendableSerializationRegistry.global.register("Ping") { json, _ -> Ping(json.asObject()["id"]!!.asValue().stringValue()) }
    }

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    private fun events(json: String, readOnServer: Boolean) {
        server.replies.set("flux/WebNotificationsService", "subscribeForEvents", Reply(mapper.readTree(json), null))
        // The boolean is what awaitReadEvent returns; true tells the service that the event was
        // read on the server.
        server.replies.set("flux/WebNotificationsService", "awaitReadEvent", Reply(mapper.nodeFactory.booleanNode(readOnServer), null))
    }

    /**
     * Later calls subscribe after events have arrived, and the tests expect the events still known
     * at that moment to reach the new list at once; each call uses its own nested lifetime.
     */
    private fun received(vm: WebNotificationsServiceVm, lt: LifetimeSource = lifetime.nested()): List<WebNotificationEventVm> =
        Collections.synchronizedList(ArrayList<WebNotificationEventVm>()).also { list -> vm.newEvent.forEach(lt) { list.add(it) } }

    /**
     * Polls every 20 ms and fails with timed out if the check still does not hold after ten
     * seconds.
     */
    private fun eventually(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun `the server's events are raised once each, and marking one read tells the server`() {
        // d1 and d3 both carry event e1 and d2 carries no event, so e1 is expected exactly once.
        events("""[{"id":"d1","event":{"className":"Ping","id":"e1"}},{"id":"d2"},{"id":"d3","event":{"className":"Ping","id":"e1"}}]""", false)
        server.replies.set("WebNotificationsService", "read", Reply(null, null))

        val vm = WebNotificationsServiceVmImpl(lifetime, client)
        val seen = received(vm)
        eventually { seen.isNotEmpty() }

        // A new subscriber also sees e1 only once, so the repeat from d3 was dropped.
        assertEquals(listOf("e1"), received(vm).map { it.model.id })
        // Marking the event read makes a read call whose payload names the event id.
        seen.single().markAsRead()
        eventually { server.requests.of("WebNotificationsService", "read").isNotEmpty() }
        assertEquals("e1", server.requests.of("WebNotificationsService", "read").single().payload["eventId"].asText())
        // No further event reached the first subscriber while the read call was made.
        assertEquals(1, seen.size)
    }

    @Test
    fun `an event the server reports read is forgotten`() {
        // awaitReadEvent answers true here, so e1 is reported as already read on the server.
        events("""[{"id":"d1","event":{"className":"Ping","id":"e1"}}]""", true)

        val vm = WebNotificationsServiceVmImpl(lifetime, client)
        val seen = received(vm)

        // e1 arrives first, and then a new subscriber receives nothing because the read report
        // removed it.
        eventually { seen.isNotEmpty() && received(vm).isEmpty() }
    }

    @Test
    fun `a filter hides the known events only while its lifetime lasts`() {
        events("""[{"id":"d1","event":{"className":"Ping","id":"e1"}}]""", false)
        val vm = WebNotificationsServiceVmImpl(lifetime, client)
        val seen = received(vm)
        eventually { seen.isNotEmpty() }
        // The filter gets its own nested lifetime so that it can be ended apart from the test.
        val filter = lifetime.nested()

        // A predicate that rejects every event hides e1 from new subscribers.
        vm.filterEvents(filter) { false }
        assertEquals(emptyList(), received(vm))
        filter.terminate()
        // Once the filter's lifetime ends, e1 is delivered again.
        assertEquals(listOf("e1"), received(vm).map { it.model.id })
    }
}
