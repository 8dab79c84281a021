package circlet.todo

import circlet.client.api.TodoOrigin
import circlet.platform.api.aDate
import circlet.platform.api.aDateTime
import circlet.todo.remind.RemindMeVmImpl
import circlet.workspaces.WorkspaceStandInTest
import com.fasterxml.jackson.databind.JsonNode
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.reactive.awaitNotNull
import runtime.ui
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class RemindMeVmTest : WorkspaceStandInTest() {
    private fun item(id: String, content: String, due: String = "") =
        """{"className":"TodoItemRecord","id":"$id","temporaryId":"t$id","archived":false,"created":1,"updated":1,
            "content":$content,"_status":"Open","arenaId":"Todo"$due}"""

    /** The reminders of the member whose to-do list holds a reminder of message m1, a reminder without a time, and an item. */
    private suspend fun remindMe(): RemindMeVmImpl {
        registerApiClasses()
        // i1 carries both dueDate and dueTime for extId m1, i2 only a dueDate for m2, and i3 is
        // plain markdown with no due fields and no extId.
        val items = listOf(
            item("i1", """{"className":"TodoContent","originalText":"Look at this","text":"Look at this","extId":"m1"}""",
                ""","dueDate":"2024-05-08","dueTime":1715155200000,"notificationRequired":true"""),
            item("i2", """{"className":"TodoContent","originalText":"And this","text":"And this","extId":"m2"}""",
                ""","dueDate":"2024-05-08","notificationRequired":true"""),
            item("i3", """{"className":"TodoItemContentMdText","text":"Buy milk"}""")).joinToString(",")
        reply("RefService", "connectArenas", """[
            {"arenaId":"Todl","etag":"1","full":true,"records":[
                {"className":"TodoListRecord","id":"p1","items":["Todo:i1","Todo:i2","Todo:i3"],"arenaId":"Todl"}]},
            {"arenaId":"Todo","etag":"1","full":true,"records":[$items]}]""")
        reply("RefService", "resolveRecords", """[{"arenaId":"Todo","etag":"1","records":[$items]}]""")
        // Every modification is acknowledged with a null result, so the records the client holds
        // are not replaced by the server.
        reply("Todo", "applyModifications", "null")
        val todo = workspace().todoListVm
        // Waits up to ten seconds for the editor model, so that RemindMeVmImpl is built over a
        // loaded list rather than an empty one.
        withTimeout(10_000) { todo.editorVm.model.awaitNotNull(lifetime) }
        return RemindMeVmImpl(todo)
    }

    /**
     * Polls every 20 ms until at least count requests are recorded, and fails after ten seconds.
     * It returns every recorded request, which may be more than count, and single() throws if any
     * request carries other than one modification.
     */
    private suspend fun modifications(count: Int): List<JsonNode> = withTimeout(10_000) {
        while (server.requests.of("Todo", "applyModifications").size < count) delay(20)
        server.requests.of("Todo", "applyModifications").map { it.payload["modifications"].single() }
    }

    @Test
    fun `reminders set on a new text and on a listed item, and taken away, go to the server's to-do list`() = runBlocking(ui) {
        val remindMe = remindMe()

        // "Call Bob" matches no listed item, so it is sent as an AddNewItem carrying the text and
        // the due time; the next call, on the listed text of i3, becomes an EditItemDue for i3
        // instead.
        remindMe.set("Call Bob", false, aDate("2024-05-09"), aDateTime(1715245200000), TodoOrigin.REMIND_ME)
        remindMe.set("Buy milk", true, aDate("2024-05-09"), aDateTime(1715245200000), TodoOrigin.REMIND_ME)
        // Removing the reminder of i1 sends an EditItemDue with only the id, that is, with no due
        // date or time.
        remindMe.remove("Look at this")

        // The three calls give three modifications; their order is not relied on, hence single and
        // the in checks below.
        val sent = modifications(3)
        val added = sent.single { it["className"].asText() == "AddNewItem" }
        assertEquals("Call Bob", added["contentMarkdown"].asText())
        assertEquals(1715245200000, added["dueTime"].asLong())
        // readTree gives a JsonNode whose equality compares content, so the in check matches field
        // for field, whatever the order of the fields in the text.
        assertTrue(mapper.readTree("""{"className":"EditItemDue","id":"i3","dueDate":"2024-05-09","dueTime":1715245200000}""") in sent)
        assertTrue(mapper.readTree("""{"className":"EditItemDue","id":"i1"}""") in sent)
    }

    @Test
    fun `only an item with a reminder time is scheduled, and a reminder for an item missing from the list is not sent`() = runBlocking(ui) {
        val remindMe = remindMe()

        // m1's item has a dueTime, m2's has only a dueDate, and no item has m3, so only m1 counts
        // as scheduled.
        assertTrue(remindMe.isScheduled("m1"))
        assertFalse(remindMe.isScheduled("m2"))
        assertFalse(remindMe.isScheduled("m3"))
        // An unlisted text with the flag true, an empty text, and removing an unlisted text each
        // send nothing, as the single() below shows.
        remindMe.set("Not in the list", true, null, aDateTime(1715245200000), TodoOrigin.REMIND_ME)
        remindMe.set("", false, null, aDateTime(1715245200000), TodoOrigin.REMIND_ME)
        remindMe.remove("Call Bob")
        // Only this call reaches the server, although it has neither a date nor a time.
        remindMe.set("Call Bob", false, null, null, TodoOrigin.TODO_LIST)

        // modifications(1) returns every request recorded so far, so single() also fails if any
        // earlier call had sent one.
        assertEquals("Call Bob", modifications(1).single()["contentMarkdown"].asText())
    }
}
