/*
 * Checks that TD_WorkingDays.active covers dates from its start with an open end. Also checks that
 * toBranchDisplayName strips the refs/heads/ prefix and leaves other refs whole.
 */
package circlet.client.api

import circlet.client.api.td.TD_WorkingDays
import circlet.platform.api.WorkingDaysSpec
import circlet.platform.api.aDate
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CoreModelTest {
    @Test
    fun `working days cover their period and an open bound covers every date on its side`() {
        // The period starts on 1 March 2024 and has a null end, so it is open-ended.
        val fromMarch = TD_WorkingDays("w1", aDate(2024, 3, 1), null, WorkingDaysSpec(emptyArray()))

        assertTrue(fromMarch.active(aDate(2030, 1, 1)))
        assertTrue(fromMarch.active(aDate(2024, 3, 1)))
        // 29 February 2024, the day before the start, is outside.
        assertFalse(fromMarch.active(aDate(2024, 2, 29)))
    }

    @Test
    fun `a branch shows without its heads prefix`() {
        assertEquals("feature/x", toBranchDisplayName("refs/heads/feature/x"))
        // A tag ref has no heads prefix and is returned unchanged.
        assertEquals("refs/tags/v1", "refs/tags/v1".toBranchDisplayName())
    }
}
