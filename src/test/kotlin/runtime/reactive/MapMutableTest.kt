/*
 * Checks that a value set on a property made by mapMutable holds until its source changes, when
 * the property is recomputed from the source.
 */
package runtime.reactive

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MapMutableTest {
    @Test
    fun `a value set on a following mutable property holds until its source changes`() {
        val source = mutableProperty(listOf("a", "b"))
        val size: (List<String>) -> Int = { it.size }
        val sizes = source.mapMutable(size)

        assertEquals(2, sizes.value)
        sizes.value = 7
        assertEquals(7, sizes.value)
        source.value = listOf("c")
        // The new source list has one element, so the set value 7 is replaced by 1.
        assertEquals(1, sizes.value)
    }
}
