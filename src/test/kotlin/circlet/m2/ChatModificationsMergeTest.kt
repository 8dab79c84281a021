/*
 * These tests check how the chat modification queue merges pending changes as they are added. The
 * queue is built with the channel's merge closure.
 */
package circlet.m2

import circlet.client.api.ChatModification
import circlet.client.api.DeleteMessage
import circlet.client.api.NewMessage
import circlet.client.api.PublishMessage
import circlet.m2.channel.M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure
import circlet.platform.client.modifications.ModificationQueue
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ChatModificationsMergeTest {
    /**
     * JUnit Jupiter makes a new test instance for each test by default, so each test gets its own
     * queue.
     */
    private val queue = runBlocking {
        ModificationQueue.createWithTimeout<ChatModification>(LifetimeSource(), M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure, null, initializer = {})
    }

    @Test
    fun `a message deleted before it was sent is never sent`() {
        queue.addPending(NewMessage("hi", "tmp-1", null))
        queue.addPending(DeleteMessage("tmp-1"))

        // A NewMessage and a later DeleteMessage with the same temporary id cancel out, leaving
        // nothing to send.
        assertEquals(emptyList<ChatModification>(), queue.modifications.value)
    }

    @Test
    fun `a pending message published before it was sent is sent as published`() {
        queue.addPending(NewMessage("hi", "tmp-1", null, pending = true))
        queue.addPending(PublishMessage("tmp-1"))
        queue.addPending(DeleteMessage("other"))

        // The PublishMessage is folded into the pending NewMessage as pending = false. The delete
        // of another id is kept after it.
        assertEquals(listOf(NewMessage("hi", "tmp-1", null, pending = false), DeleteMessage("other")), queue.modifications.value)
    }
}
