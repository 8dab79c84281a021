/*
 * Checks paging over stored chat messages through ChatMessagePersistenceWithFilter. Each test
 * builds a ChatMessagePersistence over an in-memory container whose view holds the messages and
 * inserts them. It then pages older or newer messages through a filter and checks their order and
 * the hints about further pages. Only the container members that paging reads get real values; the
 * rest throw when touched.
 */
package circlet.m2.channel

import circlet.client.api.CPrincipal
import circlet.client.api.ChannelItemRecord
import circlet.platform.api.KDateTime
import circlet.workspaces.Workspace
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.Source
import runtime.reactive.property

class ChatMessagePersistenceTest {
    /**
     * Messages differ only in id, time and pending; all are in channel c1 with the same author and
     * created value.
     */
    private fun message(id: String, time: Long, pending: Boolean = false) = ChannelItemModel(id, null, "c1", id, null, CPrincipal("Jane", null),
        KDateTime("2024-01-01T10:00:00Z"), time, null, null, null, pending, null, emptyList())

    private fun persistence(messages: List<ChannelItemModel>): ChatMessagePersistence {
        // Every container member except ready, channelId, tombstoneReceived, view and persistence
        // calls error, so a test fails loudly if paging reaches one of them.
        val container = object : ChatMessagesContainer {
            override val ready: Property<Boolean> = property(true)
            override val channelId: String = "c1"
            override val tombstoneReceived: Source<Unit> = Signal.create()
            override val view = ObservableMutableMap.create(messages.associateBy { it.id })
            override val persistence: ChatMessagePersistence? = null
            override fun applyOptimisticUpdate(item: ChannelItemModel) = error("not used")
            override fun model(message: ChannelItemRecord): ChannelItemModel = error("not used")
            override suspend fun ensureArenaConnected() = error("not used")
            override suspend fun initialize(channelId: String) = error("not used")
            override val workspace: Workspace get() = error("not used")
        }
        return ChatMessagePersistence(container).apply { insert(messages) }
    }

    @Test
    fun `a stored page counts only the messages the filter keeps and tells that older ones remain`() = runBlocking {
        val stored = persistence((1..5).map { message("m$it", it.toLong()) })

        // Two older messages with no anchor, skipping m4: the kept ones are m3 and m5, m2 is the
        // first message past the limit, and hasPrev reports that older messages remain.
        val page = ChatMessagePersistenceWithFilter(stored) { it.id != "m4" }.loadPrev(null, 2)

        assertEquals(listOf("m3", "m5"), page.messages.map { it.id })
        assertEquals("m2", page.firstAfterLimitMessage?.id)
        assertEquals(true, page.hasPrev)
    }

    @Test
    fun `a pending message comes after the delivered ones whatever its time`() = runBlocking {
        // The times are 9, 1 and 2, and the message at time 1 is pending.
        val stored = persistence(listOf(message("sent-late", 9), message("pending", 1, pending = true), message("sent-early", 2)))

        val page = ChatMessagePersistenceWithFilter(stored) { true }.loadNext(null, 10)

        // Delivered messages come in time order, 2 then 9; the pending one is last although its
        // time of 1 is the smallest.
        assertEquals(listOf("sent-early", "sent-late", "pending"), page.messages.map { it.id })
    }

    @Test
    fun `a pending message stored again once sent is paged once, in its sent place`() = runBlocking {
        val stored = persistence(listOf(message("m1", 1), message("m2", 9, pending = true), message("m3", 5)))

        // m2 is stored again, no longer pending and with time 3, and is expected to replace the
        // pending entry rather than add a second one.
        stored.insert(listOf(message("m2", 3)))

        val page = ChatMessagePersistenceWithFilter(stored) { true }.loadNext(null, 10)
        // m2 now sorts by its new time 3, between m1 at 1 and m3 at 5, and appears only once.
        assertEquals(listOf("m1", "m2", "m3"), page.messages.map { it.id })
    }
}
