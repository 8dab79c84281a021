/*
 * Checks how Diff.between compares an old and a new array. The first constructor argument holds
 * the values found only in the new array, the second those found only in the old one, and the
 * boolean marks that no old value survives.
 */
package circlet.common.meetings

import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class DiffTest {
    @Test
    fun `a diff between two sets lists what is added and removed, and replaces all only when no old value stays`() {
        assertEquals(Diff(arrayOf("c"), arrayOf("a"), false), Diff.between(arrayOf("a", "b"), arrayOf("b", "c")))
        assertEquals(Diff(arrayOf("b"), arrayOf("a"), true), Diff.between(arrayOf("a"), arrayOf("b")))
        // With an empty old array the flag is expected to stay false. Diff.from on an empty list
        // is expected to give both arrays empty with the flag set.
        assertEquals(Diff(arrayOf("x"), emptyArray(), false), Diff.between(emptyArray(), arrayOf("x")))
        assertTrue(Diff.from(null as Array<String>?).isEmpty)
        assertEquals(Diff(emptyArray(), emptyArray(), true), Diff.from(emptyList<String>()))
    }
}
