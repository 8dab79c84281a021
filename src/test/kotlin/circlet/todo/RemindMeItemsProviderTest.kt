/*
 * Checks the remind-me menu of RemindMeItemsProviderImpl and the overdue calculation of a to-do
 * item, with UTC times built by the at helper. The provider is given a client with a fixed token
 * and a property holding null. The first test reads the menu for a given moment. The second
 * compares the overdue result with the remind-me flag on and off.
 */
package circlet.todo

import circlet.client.api.TodoItemContentText
import circlet.client.api.TodoItemRecord
import circlet.platform.api.ATimeZone
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.aDate
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.todo.remind.RemindMeItemsProviderImpl
import circlet.todo.remind.TodoMoreMenuButtonItem
import libraries.coroutines.extra.LifetimeSource
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.property
import kotlin.test.assertEquals
import kotlin.test.assertIs

class RemindMeItemsProviderTest {
    private val lifetime = LifetimeSource()
    private val utc = ATimeZone("UTC")

    /**
     * Parses ISO text as UTC and wraps its milliseconds with the UTC zone.
     */
    private fun at(text: String) = KotlinXDateTime(DateTime(text, DateTimeZone.UTC).millis, utc)

    @AfterEach
    fun stop() = lifetime.terminate()

    @Suppress("DEPRECATION")
    @Test
    fun `the remind-me menu offers the standard times, and remove only for a scheduled item in the list`() {
        val client = KCircletClient(lifetime, "http://127.0.0.1:1", object : TokenSource {
            override suspend fun token() = TokenInfo("t")
        })
        val provider = RemindMeItemsProviderImpl(client, property(null))
        // a Wednesday
        val now = at("2024-05-08T10:00:00Z")

        // The item is in the to-do list and scheduled, so the menu should end with a separator and
        // Remove.
        val items = provider.getItems(now, inTodo = true, scheduled = true, withDevTool = false)

        assertEquals(listOf("In 20 minutes", "In 1 hour", "Tomorrow at 9:00", "Next week at 9:00"),
            items.filterIsInstance<TodoMoreMenuButtonItem.Action>().map { it.title })
        // Starting from a Wednesday, "next week at 9:00" falls on the following Monday at 9:00
        // UTC.
        val nextWeek = items[3] as TodoMoreMenuButtonItem.Action
        assertEquals(aDate("2024-05-13"), nextWeek.dueDate)
        assertEquals(at("2024-05-13T09:00:00Z"), nextWeek.dueTime)
        assertEquals(listOf(TodoMoreMenuButtonItem.Separator, TodoMoreMenuButtonItem.Remove), items.drop(4))
        // Outside the list only the four time actions remain, with no separator and no Remove.
        assertEquals(4, provider.getItems(now, inTodo = false, scheduled = true, withDevTool = false).size)
    }

    @Test
    fun `an item with a due time is overdue by its deadline only while remind-me is on`() {
        // Only the time of day of the due time counts, 9:30, and it is joined to the due date.
        val item = TodoItemRecord(
            "i1", "t1", false, at("2024-05-01T00:00:00Z"), at("2024-05-01T00:00:00Z"),
            TodoItemContentText("call back"), "Open", dueDate = aDate("2024-05-08"), dueTime = at("1970-01-01T09:30:00Z"),
        )

        // At 10:00 on the due date the 9:30 deadline has passed, so the item is overdue by time.
        val byTime = item.calcOverdueInfo(true, aDate("2024-05-08"), at("2024-05-08T10:00:00Z"))
        assertIs<TodoItemRecordOverdueInfo.OverdueByTime>(byTime)
        assertEquals(at("2024-05-08T09:30:00Z"), byTime.deadline)
        // With the first flag false, the same item at the same moment is not overdue.
        assertEquals(TodoItemRecordOverdueInfo.NoOverdue, item.calcOverdueInfo(false, aDate("2024-05-08"), at("2024-05-08T10:00:00Z")))
    }
}
