/*
 * These tests check how a location's workdays are resolved up its chain of parents. Parent refs
 * resolve through a resolver backed by the locations built in the test.
 */
package circlet.holidays

import circlet.client.api.TD_Location
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class WorkdaysTest {
    /**
     * Filled by location() as each location is built, so a child's parent ref resolves only if the
     * parent was built first.
     */
    private val known = HashMap<String, TD_Location>()
    private val resolver = object : RefResolver {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ARecord> resolveRef(ref: Ref<T>): T? = known[ref.id] as T?
    }

    private fun location(id: String, parent: String?, workdays: Array<Int>?) =
        TD_Location(id, id, parent?.let { Ref(it, "locations", resolver) }, null, workdays, false, "locations").also { known[id] = it }

    @Test
    fun `a location without workdays of its own takes the nearest ancestor's, else the default week`() {
        location("world", null, null)
        location("israel", "world", arrayOf(0, 1, 2, 3, 4))
        val telAviv = location("tel-aviv", "israel", null)
        val office = location("office", "tel-aviv", arrayOf(1, 2, 3))

        assertEquals(listOf(1, 2, 3), office.workdays().toList())
        assertEquals(listOf(0, 1, 2, 3, 4), telAviv.workdays().toList())
        // remote's only ancestor, world, has no workdays either, so it falls back to the default
        // week 1 to 5.
        assertEquals(listOf(1, 2, 3, 4, 5), location("remote", "world", null).workdays().toList())
    }
}
