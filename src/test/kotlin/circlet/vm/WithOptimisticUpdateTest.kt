/*
 * Tests withOptimisticUpdate: it applies the update and runs the action. When the action throws,
 * the revert runs and the same exception is rethrown; on success the action's result is returned
 * and the update stays.
 */
package circlet.vm

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.Test

class WithOptimisticUpdateTest {
    @Test
    fun `a failed action reverts the optimistic update and rethrows`() {
        var value = "old"
        val error = assertThrows<IllegalStateException> {
            // The update sets "new" before the action runs, so the check fails and the revert
            // restores "old".
            withOptimisticUpdate({ value = "new" }, { value = "old" }) { check(value == "old") { "failed" } }
        }
        assertEquals("failed", error.message)
        assertEquals("old", value)
        // No revert is given here; the action sees "new" and returns 3 - 1 = 2.
        assertEquals(2, withOptimisticUpdate({ value = "new" }) { value.length - 1 })
        assertEquals("new", value)
    }
}
