/*
 * Checks lifetime behaviour in three cases. A nested lifetime ends with its parent, running its
 * added actions in reverse order of adding and cancelling coroutines launched in it. An action
 * added to the already ended Lifetime.Dead runs at once. A union lifetime ends only once every
 * lifetime in it has ended.
 */
package libraries.coroutines.extra

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LifetimeTest {
    @Test
    fun `a nested lifetime ends with its parent and cancels what was launched in it`() {
        val parent = LifetimeSource()
        val nested = parent.nested()
        val order = mutableListOf<String>()
        nested.add { order.add("first") }
        nested.add { order.add("second") }
        // Unconfined starts the coroutine at once on this thread, so it is already suspended in
        // awaitCancellation when the parent ends.
        val job = launch(nested, Dispatchers.Unconfined) { awaitCancellation() }

        parent.terminate()

        assertTrue(nested.isTerminated)
        assertTrue(job.isCancelled)
        // Actions run last-added first: "second" was added after "first".
        assertEquals(listOf("second", "first"), order)
    }

    @Test
    fun `an action added to an ended lifetime runs at once`() {
        var called = false
        Lifetime.Dead.addOrCallImmediately { called = true }
        assertTrue(called)
    }

    @Test
    fun `a union lifetime ends when the last of its lifetimes ends`() {
        val a = LifetimeSource()
        val b = LifetimeSource()
        val union = UnionLifetime(a, b)
        a.terminate()
        // Ending one of the two is not enough.
        assertTrue(!union.isTerminated)
        b.terminate()
        assertTrue(union.isTerminated)
    }
}
