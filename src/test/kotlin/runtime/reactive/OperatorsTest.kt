/*
 * Checks that a debounced property keeps its old value until the delay passes, and that each
 * observer then sees the new value.
 */
package runtime.reactive

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import runtime.ui

class OperatorsTest {
    @Test
    fun `a debounced property keeps its value until the delay passes, for every observer`() = runBlocking(ui) {
        val lifetime = LifetimeSource()
        val source = mutableProperty(1)
        // Delays changes by 50 ms.
        val debounced = source.debounce(50)
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()

        debounced.forEach(lifetime) { first.add(it) }
        source.value = 2
        // This observer is added while the change to 2 is still pending.
        debounced.forEach(lifetime) { second.add(it) }
        // Still 1: the change to 2 has not yet passed the delay.
        assertEquals(1, debounced.value)

        // 500 ms is well past the 50 ms delay.
        delay(500)
        assertEquals(2, debounced.value)
        // The first observer saw the initial 1 and then 2 once the delay passed.
        assertEquals(listOf(1, 2), first)
        assertEquals(2, second.last())
        lifetime.terminate()
    }
}
