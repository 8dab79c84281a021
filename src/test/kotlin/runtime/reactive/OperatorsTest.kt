package runtime.reactive

import javax.swing.SwingUtilities
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class OperatorsTest {
    private fun <T> onUi(body: () -> T): T {
        var result: T? = null
        SwingUtilities.invokeAndWait { result = body() }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun `a debounced property keeps its value until the delay passes, for every observer`() {
        val lifetime = LifetimeSource()
        val source = mutableProperty(1)
        val debounced = source.debounce(50)
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()

        val heldValue = onUi {
            debounced.forEach(lifetime) { first.add(it) }
            source.value = 2
            debounced.forEach(lifetime) { second.add(it) }
            debounced.value
        }
        assertEquals(1, heldValue)

        Thread.sleep(500)
        val (value, firstSeen, secondSeen) = onUi { Triple(debounced.value, first.toList(), second.toList()).also { lifetime.terminate() } }
        assertEquals(2, value)
        assertEquals(listOf(1, 2), firstSeen)
        assertEquals(2, secondSeen.last())
    }
}
