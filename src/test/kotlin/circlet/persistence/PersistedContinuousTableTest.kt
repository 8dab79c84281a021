/*
 * Checks PersistedContinuousTable, which stores sorted Long rows in blocks of at most three and
 * reports ranges of rows known to be continuous. nextUp and nextDown give the adjacent value for a
 * row, and each row's id is the number as text. The tests insert rows, reopen the table or remove
 * rows, and read it back.
 */
package circlet.persistence

import circlet.platform.client.InMemoryPersistence
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import runtime.json.asValue
import runtime.json.longValue

class PersistedContinuousTableTest {
    private fun table(persistence: InMemoryPersistence) = PersistedContinuousTable<Long>(
        persistence, maxBlockSize = 3, comparator = naturalOrder(),
        serialize = { builder, value -> builder.push(value) },
        deserialize = { it.next().asValue().longValue() },
        nextUp = { it + 1 }, nextDown = { it - 1 },
        idFunction = { it.toString() }
    )

    @Test
    fun `rows inserted in blocks are read back in order from a fresh table`() = runBlocking {
        val persistence = InMemoryPersistence()
        // Rows are inserted in descending order, and the reopened table still returns them in
        // ascending order.
        table(persistence).insert((1L..10L).reversed().toList())

        val reopened = table(persistence)
        // Up to three rows above 3 are read across block boundaries.
        assertEquals(listOf(4L, 5L, 6L), reopened.greaterThan(3L, 3))
        assertEquals(listOf(8L, 9L, 10L), reopened.takeLast(3))
        assertEquals(7L, reopened.get("7"))
        // All ten rows form one range from 1 to 10, because each row is the nextUp of the row
        // before it.
        assertEquals(listOf(1L to 10L), reopened.ranges())
    }

    @Test
    fun `removing a row splits the continuous range and unknown ranges give null`() = runBlocking {
        val table = table(InMemoryPersistence())
        table.insert((1L..10L).toList())
        table.remove(listOf("5"))

        assertNull(table.get("5"))
        // Removing 5 splits the range into 1 to 4 and 6 to 10.
        assertEquals(listOf(1L to 4L, 6L to 10L), table.ranges())
        // Rows at or below 8 with a limit of 5 stop at 6, the start of the range, so only three
        // rows come back.
        assertEquals(listOf(6L, 7L, 8L), table.lessThanOrEqual(8L, 5))
        // Rows above 4 would cross the gap left by 5, so the table returns null rather than a
        // partial list.
        assertNull(table.greaterThan(4L, 2))
        // Rows above 6 stay within one range, so 7 and 8 are returned.
        assertEquals(listOf(7L, 8L), table.greaterThan(6L, 2))
    }

    @Test
    fun `takeFirst on rows stored in several blocks gives the smallest rows`() = runBlocking {
        val table = table(InMemoryPersistence())
        table.insert((1L..10L).toList())

        assertEquals(listOf(1L, 2L, 3L), table.takeFirst(3))
    }
}
