/*
 * Checks that a PersistedTable whose blocks are rewritten by another instance on the same
 * persistence notices the change on its next read, reloads and retries once.
 */
package circlet.persistence

import circlet.platform.client.InMemoryPersistence
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import runtime.json.asValue
import runtime.json.longValue
import runtime.persistence.Persistence

class PersistedTableTest {
    private fun table(persistence: Persistence) = PersistedTable<Long>(
        persistence, 3, naturalOrder(), { push(it) }, { it.next().asValue().longValue() }, { it.toString() }
    )

    @Test
    fun `a reader whose blocks were replaced by another writer reloads and retries`() = runBlocking {
        val persistence = InMemoryPersistence()
        table(persistence).insert((1L..6L).toList())
        val reader = table(persistence)
        // This first read loads the reader's view of the blocks before any change.
        assertEquals(listOf(1L, 2L), reader.lessThan(3L, 2))

        // A separate instance removes row 5, which rewrites the blocks behind the reader.
        table(persistence).remove(listOf("5"))

        // The retried read skips the removed row and gives 4 and 6.
        assertEquals(listOf(4L, 6L), reader.greaterThan(3L, 3))
        // Exactly one retry was counted for the stale read.
        assertEquals(1, reader.stats.retries)
    }
}
