/*
 * Checks that the virtualized list loader makes a single request when a batch comes back empty
 * although the server reports more items.
 */
package circlet.m2

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.Test
import runtime.batch.Batch
import runtime.ui
import kotlin.test.assertEquals

class VirtualizedListLoaderTest {
    @Test
    fun `an empty batch short of the server's total ends the load instead of asking again`() = runBlocking(ui) {
        val lifetime = LifetimeSource()
        var requests = 0
        val loader = VirtualizedListLoader<String>(lifetime, batchSize = 10, margin = 0) {
            requests++
            delay(1)
            // Empty data with a total of 5 leaves the range 0..9 unfilled, yet the loader is
            // expected not to ask again.
            Batch("", 5, emptyList())
        }

        loader.loadRange(0..9)
        // Gives the loader time to repeat the request if it would; the count stays at one only if
        // it stopped.
        delay(300)
        lifetime.terminate()

        assertEquals(1, requests)
        assertEquals(5, loader.totalCount.value)
    }
}
