/*
 * Tests ModificationQueue with field edits as entries. mergeFieldUpdates merges pending edits, and
 * the callback given to createWithTimeout sends them in batches. Sends that fail for lack of
 * connection are retried with short backoff, and sends that fail otherwise are kept as failed. A
 * persistence object saves the queue. Each batch is appended to sent only after the test's
 * callback returns, so a batch that throws is never recorded.
 */
package circlet.platform.client

import circlet.platform.client.modifications.ModificationChangeResult
import circlet.platform.client.modifications.ModificationQueue
import circlet.platform.client.modifications.ModificationQueuePersistence
import circlet.platform.client.modifications.PersistedModification
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.net.XHRException
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.test.assertEquals

class ModificationQueueTest {
    private val lifetime = LifetimeSource()
    /**
     * Synchronized, because the queue's coroutines add batches while the test thread reads the
     * list.
     */
    private val sent = Collections.synchronizedList(ArrayList<List<Pair<String, String?>>>())

    /** A field set again replaces its queued value; a field set and then cleared cancels out. */
    private fun mergeFieldUpdates(old: Pair<String, String?>, new: Pair<String, String?>): ModificationChangeResult<Pair<String, String?>> = when {
        // Edits to different fields leave each other alone.
        old.first != new.first -> ModificationChangeResult.Unchanged()
        // For example, title Draft then Final leaves Final, while tag ui then null removes both.
        new.second == null -> ModificationChangeResult.Removed()
        else -> ModificationChangeResult.Changed(new)
    }

    /**
     * initialBackoff 10 and maxBackoff 20 keep retries quick, and null means no persistence.
     */
    private fun queue(send: (List<Pair<String, String?>>) -> Unit) = runBlocking {
        ModificationQueue.createWithTimeout(lifetime, ::mergeFieldUpdates, null, initialBackoff = 10, maxBackoff = 20) { batch ->
            send(batch)
            sent.add(batch)
        }
    }

    /**
     * Polls every 10 ms and throws once 10 seconds pass without the check holding.
     */
    private fun eventually(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @AfterEach
    fun stop() = lifetime.terminate()

    @Test
    fun `queued modifications are merged with the last one and sent in one batch`() {
        val queue = queue {}
        // addPending queues without sending, so all five edits are merged before trySend sends
        // them in one batch.
        queue.addPending("title" to "Draft")
        queue.addPending("title" to "Final")
        queue.addPending("tag" to "ui")
        queue.addPending("tag" to null)
        queue.addPending("due" to "Friday")

        queue.trySend()

        eventually { !queue.isProcessing.value }
        // title keeps Final, the tag pair cancels out, and due stays, in the order they were first
        // queued.
        assertEquals(listOf(listOf("title" to "Final", "due" to "Friday")), sent)
        // After a successful send nothing is left queued.
        assertEquals(emptyList(), queue.modifications.value)
    }

    @Test
    fun `a batch that can't reach the server is sent again before the later ones, one the server refuses is kept as failed`() {
        val online = CountDownLatch(1)
        val attempts = AtomicInteger()
        val queue = queue { batch ->
            if (batch.single().first == "offline" && attempts.incrementAndGet() < 3) {
                online.await()
                throw XHRException("no connection")
            }
            // error throws IllegalStateException, which the queue keeps as a failed modification
            // rather than retrying.
            if (batch.single().first == "refused") error("Forbidden")
        }

        queue.add("offline" to "1")
        // Waits until the first offline attempt is blocked in the callback before queuing the
        // second edit.
        eventually { attempts.get() == 1 }
        queue.add("refused" to "2")
        online.countDown()
        eventually { queue.failedModifications.value.isNotEmpty() }

        // Two connection failures, then one success.
        assertEquals(3, attempts.get())
        // Only the offline batch succeeded. The refused one threw and was not recorded.
        assertEquals(listOf(listOf("offline" to "1")), sent)
        // The refused edit stays in modifications while it is failed.
        assertEquals(listOf("refused" to "2"), queue.modifications.value)
        // removeFailed drops it from the queue entirely.
        queue.removeFailed(queue.failedModifications.value)
        assertEquals(emptyList(), queue.modifications.value)
    }

    @Test
    fun `a save that finishes late does not leave an older queue stored`() {
        val stored = Collections.synchronizedList(ArrayList<List<String?>>())
        val persistence = object : ModificationQueuePersistence<Pair<String, String?>> {
            override suspend fun load(): List<PersistedModification<Pair<String, String?>>> = emptyList()
            override suspend fun save(entries: List<PersistedModification<Pair<String, String?>>>) {
                // the first save is slow, so the second one would finish before it
                if (entries.size == 1) delay(300)
                stored.add(entries.map { it.entry.second })
            }
        }
        // The send callback does nothing, so only the saves are observed.
        val queue = runBlocking { ModificationQueue.createWithTimeout(lifetime, ::mergeFieldUpdates, persistence) { } }

        queue.addPending("title" to "Draft")
        queue.addPending("due" to "Friday")

        // Long enough for the delayed first save, which holds only Draft, to finish after the
        // second.
        Thread.sleep(600)
        // The last save to finish must still be the full queue of both edits, not the older one.
        assertEquals(listOf("Draft", "Friday"), stored.last())
    }
}

