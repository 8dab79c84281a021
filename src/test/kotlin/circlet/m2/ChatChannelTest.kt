/*
 * These tests open chat channels through the workspace's chat view model, using canned server
 * replies. serveChannel registers the member's contact ct1, the channel c1 with its content, and
 * the messages hello and bye. It also registers replies for loading, sending and arena connection.
 * open resolves that contact and opens the channel in chat mode. The tests then check the shown
 * messages and the payloads of the M2 calls, polling every 20 ms where sending happens later. A
 * reply registered later for the same call replaces the earlier one, which is how tests change the
 * server's answers midway.
 */
package circlet.m2

import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChatArena
import circlet.client.api.FileAttachment
import circlet.client.api.NewMessage
import circlet.client.api.impl.chatModificationsPersistence
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.ChatContactsArena
import circlet.code.CodeDiscussionHeaderVMExt
import circlet.code.CodeReviewHeaderVMExt
import circlet.m2.attachments.AttachmentIsUploading
import circlet.m2.attachments.AttachmentUploadFailed
import circlet.m2.attachments.AttachmentUploadStatus
import circlet.m2.attachments.AttachmentUploaded
import circlet.m2.attachments.LoadingAttachment
import circlet.m2.channel.M2ChannelVm
import circlet.m2.channel.getModel
import circlet.m2.threads.getThreadContact
import circlet.m2.extensions.contactInfoPresentationEP
import circlet.m2.ui.ChatIcon
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.modifications.PersistedModification
import circlet.platform.client.persistence
import circlet.platform.client.resolveOrFetch
import circlet.ui.CircletFontIconTypeface
import circlet.workspaces.WorkspaceImpl
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import java.io.IOException
import runtime.reactive.mutableProperty
import runtime.ui
import stubs.server.Reply
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ChatChannelTest : WorkspaceStandInTest() {
    private val janeChannel = """{"className":"M2ChannelRecord","arenaId":"m2-record_c1","id":"c1","totalMessages":2,"archived":false,
        "contact":{"defaultName":"John Smith","key":"@jsmith","ext":{"className":"M2ChannelContentMember","member":"members:p2"}}}"""

    /**
     * The message time is also the last digit of the created seconds, so it must be 0 to 9; time 3
     * gives 10:00:03Z. temporaryId and thread are added only when given.
     */
    private fun message(id: String, text: String, time: Long, temporaryId: String? = null, channel: String = "c1", thread: String? = null) =
        """{"className":"ChannelItemRecord","id":"$id","arenaId":"m2-items_$channel",
        "text":"$text","author":{"name":"John Smith"},"created":{"value":"2024-01-01T10:00:0${time}Z"},"time":$time,"archived":false,"channelId":"$channel"
        ${temporaryId?.let { ""","temporaryId":"$it"""" } ?: ""}${thread?.let { ""","thread":"m2-record_$it:$it"""" } ?: ""}}"""

    /** The thread t2 under hello, which the member does not follow: its channel record and its reply are on the server. */
    private val threadT2 = """,{"arenaId":"m2-record_t2","etag":"1","records":[{"className":"M2ChannelRecord","arenaId":"m2-record_t2","id":"t2","totalMessages":1,
            "archived":false,"contact":{"defaultName":"Thread","key":"thread:c1:m1",
            "ext":{"className":"M2ChannelContactThread","parent":"m2-record_c1:c1","messageId":"m1"}}}]},
        {"arenaId":"m2-items_t2","etag":"1","records":[${message("r1", "a reply", 3, channel = "t2")}]}"""

    /** The member's contact of the thread t2, once the member follows it. */
    private val followedT2 = """,{"className":"ChatContactRecord","id":"ct2","key":"thread:c1:m1","channelType":"thread","channelId":"t2",
        "details":{"className":"Default","type":"thread","name":"Thread"},"pinned":false,"unreadStatus":{"unread":false,"counter":0},
        "archived":false,"arenaId":"chat_contactsp1"}"""

    /**
     * sent adds messages to c1's items and live adds arenas to the connect reply. thread links
     * hello to thread t2 and serves t2, followed adds the member's contact of t2, and readTime
     * marks ct1 unread with that read time.
     */
    private fun serveChannel(sent: String = "", live: String = "", thread: Boolean = false, followed: Boolean = false, readTime: Long? = null) {
        registerApiClasses()
        reply("RefService", "resolveRecords", """[
            {"arenaId":"chat_contactsp1","etag":"1","records":[{"className":"ChatContactRecord","id":"ct1","key":"@jsmith","channelType":"p2p",
                "channelId":"c1","details":{"className":"Profile","user":"members:p2"},"pinned":false,
                "unreadStatus":{"unread":${readTime != null},"counter":0}${readTime?.let { ""","readTime":$it""" } ?: ""},
                "archived":false,"arenaId":"chat_contactsp1"}${if (followed) followedT2 else ""}]},
            {"arenaId":"m2-record_c1","etag":"1","records":[$janeChannel]},
            {"arenaId":"m2-content_c1","etag":"1","records":[{"className":"M2ChannelContentRecord","id":"c1","arenaId":"m2-content_c1",
                "content":{"className":"M2ChannelContentMember","member":"members:p2"}}]},
            {"arenaId":"m2-items_c1","etag":"1","records":[${message("m1", "hello", 1, thread = "t2".takeIf { thread })},${message("m2", "bye", 2)}$sent]}
            ${if (thread) threadT2 else ""}]""")
        // The latest-messages load lists m1 and m2 in that order, so the channel shows hello
        // before bye.
        reply("M2", "load3", """{"messages":["m2-items_c1:m1","m2-items_c1:m2"]}""")
        // Sending succeeds with no messages returned.
        reply("M2", "sendMessages", "[]")
        reply("RefService", "connectArenas", """[{"arenaId":"lang","etag":"1","full":true,"records":[
            {"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English","firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}]}$live]""")
    }

    /** The contact of the chat with John, as the member's contacts arena gives it. */
    private suspend fun contact(workspace: WorkspaceImpl): ChatContactRecord =
        Ref<ChatContactRecord>("ct1", ChatContactsArena.id(workspace.meID), workspace.client.arena).resolveOrFetch()

    /**
     * Opening must finish within 10 seconds.
     */
    private suspend fun open(workspace: WorkspaceImpl): M2ChannelVm =
        withTimeout(10_000) { workspace.chatVm.channels.channel(lifetime, contact(workspace), M2ChannelMode.Chat()) }

    @Test
    fun `a channel opens at its latest messages, which the chat service gives`() = runBlocking(ui) {
        serveChannel()

        val channel = open(workspace())

        assertEquals(listOf("hello", "bye"), channel.messages.value.value.values.map { it.text })
        // The first load asks for the 50 messages before the latest in c1, and this is the only
        // load made.
        assertEquals(mapper.readTree("""{"channel":{"className":"Id","id":"c1"},"limit":50,"direction":"Prev"}"""),
            server.requests.of("M2", "load3").single().payload)
    }

    @Test
    fun `a thread the member does not follow opens at its replies and takes a reply`() = runBlocking(ui) {
        serveChannel(thread = true)
        // Registered over serveChannel's load reply, so the thread's load gets r1.
        reply("M2", "load3", """{"messages":["m2-items_t2:r1"]}""")
        val workspace = workspace()
        val channels = workspace.chatVm.channels
        // The model of hello, the message the thread t2 hangs under.
        val hello = Ref<ChannelItemRecord>("m1", ChatArena.id("c1"), workspace.client.arena).resolveOrFetch().getModel()

        // The thread's contact is derived from hello, the channels and the member's contact of c1,
        // and the thread opens inline.
        val thread = withTimeout(10_000) { channels.channel(lifetime, getThreadContact(hello, channels, contact(workspace)), M2ChannelMode.InlineThread()) }
        assertEquals(listOf("a reply"), thread.messages.value.value.values.map { it.text })

        thread.sendMessage("me too")
        withTimeout(10_000) { while (server.requests.of("M2", "sendMessages").isEmpty()) delay(20) }
        // The reply is sent to channel t2, not to c1 where hello lives.
        assertEquals(mapper.readTree("""{"className":"Id","id":"t2"}"""), server.requests.of("M2", "sendMessages").single().payload["channel"])
    }

    @Test
    fun `a thread the member follows opens by the member's own contact of it`() = runBlocking(ui) {
        serveChannel(thread = true, followed = true)
        val workspace = workspace()
        val hello = Ref<ChannelItemRecord>("m1", ChatArena.id("c1"), workspace.client.arena).resolveOrFetch().getModel()

        // When the member follows the thread, the member's own contact ct2 is returned.
        assertEquals("ct2", getThreadContact(hello, workspace.chatVm.channels, contact(workspace))?.id)
    }

    /** The channel's messages arena as the server connects it: hello and bye, and [more]. */
    private fun itemsArena(full: Boolean, more: String = "") =
        """,{"arenaId":"m2-items_c1","etag":"$full","full":$full,"records":[${message("m1", "hello", 1)},${message("m2", "bye", 2)}$more]}"""

    @Test
    fun `a message that comes to the channel's arena while it is open shows in it`() = runBlocking(ui) {
        // The arena first connects as partial, holding only hello and bye.
        serveChannel(live = itemsArena(full = false))
        val workspace = workspace()
        val channel = open(workspace)
        // Takes the arena the open channel already uses, without connecting it again.
        val arena = workspace.client.arena.lookupArena(ChatArena.id("c1"), connect = false)
        withTimeout(10_000) { while (!arena.ready.value) delay(20) }

        // The next full load of the arena brings m3 as well.
        serveChannel(live = itemsArena(full = true, more = ",${message("m3", "news", 3)}"))
        arena.ensureFullyLoaded()

        withTimeout(10_000) { while (channel.messages.value.value.values.none { it.id == "m3" }) delay(20) }
        assertEquals(listOf("hello", "bye", "news"), channel.messages.value.value.values.map { it.text })
    }

    @Test
    fun `a message sent to a channel shows at once and goes to the chat service`() = runBlocking(ui) {
        serveChannel()
        val channel = open(workspace())

        channel.sendMessage("hi there")

        // Checked right after sendMessage, before any request: the local copy is shown at once.
        assertEquals(listOf("hello", "bye", "hi there"), channel.messages.value.value.values.map { it.text })
        withTimeout(10_000) { while (server.requests.of("M2", "sendMessages").isEmpty()) delay(20) }
        val sent = server.requests.of("M2", "sendMessages").single().payload
        assertEquals(mapper.readTree("""{"className":"Id","id":"c1"}"""), sent["channel"])
        // Exactly one modification is sent, a NewMessage carrying the typed text.
        val modification = sent["modifications"].single()
        assertEquals("NewMessage", modification["className"].asText())
        assertEquals("hi there", modification["text"].asText())
    }

    @Test
    fun `a message waits for its files to upload before it goes to the chat service`() = runBlocking(ui) {
        serveChannel()
        val channel = open(workspace())
        // The upload starts in progress, so the message must wait.
        val upload = mutableProperty<AttachmentUploadStatus>(AttachmentIsUploading())

        channel.sendMessage("the report", listOf(LoadingAttachment(upload)))
        // After 300 ms with the upload still running, nothing has been sent.
        delay(300)
        assertEquals(emptyList(), server.requests.of("M2", "sendMessages"))

        // The upload finishing releases the message, and it is sent with the uploaded file's id
        // f1.
        upload.value = AttachmentUploaded(FileAttachment("f1", 10, "report.pdf"))
        withTimeout(10_000) { while (server.requests.of("M2", "sendMessages").isEmpty()) delay(20) }
        val sent = server.requests.of("M2", "sendMessages").single().payload["modifications"].single()
        assertEquals("the report", sent["text"].asText())
        assertEquals("f1", sent["attachments"].single()["id"].asText())
    }

    @Test
    fun `a message left unsent when the channel was last open goes to the chat service when it opens again`() = runBlocking(ui) {
        serveChannel()
        // Stores an unsent NewMessage with temporary id t1 in c1's modification store before the
        // channel opens.
        chatModificationsPersistence(client, client.persistence("chat-modifications", "c1"))
            .save(listOf(PersistedModification(NewMessage("written offline", "t1", null, false, null), false)))

        open(workspace())

        // Sent on opening, with no sendMessage call in this test.
        withTimeout(10_000) { while (server.requests.of("M2", "sendMessages").isEmpty()) delay(20) }
        assertEquals("written offline", server.requests.of("M2", "sendMessages").single().payload["modifications"].single()["text"].asText())
    }

    @Test
    fun `a message whose file failed to upload is not sent, and the messages after it are`() = runBlocking(ui) {
        serveChannel()
        val channel = open(workspace())

        // The first message's upload has already failed.
        channel.sendMessage("the report", listOf(LoadingAttachment(mutableProperty(AttachmentUploadFailed(IOException("lost"))))))
        channel.sendMessage("no report today")

        withTimeout(10_000) { while (server.requests.of("M2", "sendMessages").isEmpty()) delay(20) }
        val sent = server.requests.of("M2", "sendMessages").single().payload["modifications"].single()
        // Only one modification is sent, the second message; the one with the failed file is
        // dropped.
        assertEquals("no report today", sent["text"].asText())
    }

    @Test
    fun `a sent message takes the server's copy in place of its temporary one`() = runBlocking(ui) {
        serveChannel()
        val channel = open(workspace())
        val upload = mutableProperty<AttachmentUploadStatus>(AttachmentIsUploading())
        channel.sendMessage("the report", listOf(LoadingAttachment(upload)))
        // The local copy is the last message, and its id is the temporary id.
        val temporaryId = channel.messages.value.value.values.last().id
        // The server's copy m3 carries that temporary id, and sending now returns m3.
        serveChannel(",${message("m3", "the report", 3, temporaryId)}")
        reply("M2", "sendMessages", """["m2-items_c1:m3"]""")

        upload.value = AttachmentUploaded(FileAttachment("f1", 10, "report.pdf"))

        withTimeout(10_000) { while (channel.messages.value.value.values.none { it.id == "m3" }) delay(20) }
        // Three messages remain, not four: m3 took the place of the temporary copy.
        assertEquals(listOf("m1", "m2", "m3"), channel.messages.value.value.values.map { it.id })
    }

    @Test
    fun `a failed jump to the latest messages leaves the list free to load again`() = runBlocking(ui) {
        // read up to hello, so the chat opens there and news lies beyond the page
        serveChannel(sent = ",${message("m3", "news", 3)}", readTime = 1)
        // The range load pages hello and bye and points to m3 as the first message past the limit.
        reply("M2", "range2", """{"messages":["m2-items_c1:m1","m2-items_c1:m2"],"firstAfterLimitMessage":"m2-items_c1:m3"}""")
        val list = open(workspace()).messages.value
        // The latest-messages load now answers with an error, so the jump cannot load.
        server.replies.set("M2", "load3", Reply(null, mapper.readTree("""{"message":"down"}""")))

        assertFailsWith<Exception> { list.jumpToLatest() }

        // The failed jump leaves no loading state behind.
        assertEquals(null, list.loading.value)
    }

    /** Opens the member's code channel c1 of [channelType] and [key], whose content the server gives as [content]. */
    private suspend fun openCodeChannel(channelType: String, key: String, content: String): M2ChannelVm {
        serveChannel()
        // Registered over serveChannel's records, so ct1 and c1 now describe the code channel.
        reply("RefService", "resolveRecords", """[
            {"arenaId":"chat_contactsp1","etag":"1","records":[{"className":"ChatContactRecord","id":"ct1","key":"$key","channelType":"$channelType",
                "channelId":"c1","details":{"className":"Default","type":"$channelType","name":"ABC-MR-7"},"pinned":false,
                "unreadStatus":{"unread":false,"counter":0},"archived":false,"arenaId":"chat_contactsp1"}]},
            {"arenaId":"m2-record_c1","etag":"1","records":[{"className":"M2ChannelRecord","arenaId":"m2-record_c1","id":"c1","totalMessages":0,
                "archived":false,"contact":{"defaultName":"ABC-MR-7","key":"$key"}}]},
            {"arenaId":"m2-content_c1","etag":"1","records":[{"className":"M2ChannelContentRecord","id":"c1","arenaId":"m2-content_c1",
                "content":$content}]}]""")
        reply("M2", "load3", """{"messages":[]}""")

        val channel = open(workspace())
        withTimeout(10_000) { while (channel.contentInfo.value == null) delay(20) }
        return channel
    }

    @Test
    fun `a code review's channel opens with the review header, its feed shown as a code review`() = runBlocking(ui) {
        val channel = openCodeChannel("review", "review:r1", """{"className":"M2ChannelContentCodeReviewFeed","codeReview":"codeReviewsV2_p1:r1"}""")

        // The header's ext is the code review kind and points at review r1.
        val header = channel.header.ext.value as CodeReviewHeaderVMExt
        assertEquals("r1", header.content.value.codeReview?.id)
        // The presentation comes from the channel's loaded content info.
        val presentation = contactInfoPresentationEP.presentation(channel.contentInfo.value!!)!!
        assertEquals("Code review feed", presentation.gotoEntityTypeName)
        assertEquals(CircletFontIconTypeface.CODE_REVIEW_SMALL, (presentation.icon() as ChatIcon.ThreadIcon).threadIcon)
    }

    @Test
    fun `a code discussion's channel opens with the discussion header over its content`() = runBlocking(ui) {
        val channel = openCodeChannel("codeDiscussion", "discussion:d1", """{"className":"M2ChannelContentCodeDiscussion","codeDiscussionId":"d1",
            "notificationDefaults":{"push":true},"codeDiscussion":"codeDiscussions_p1:d1"}""")

        // The header's ext is the code discussion kind and points at discussion d1.
        val header = channel.header.ext.value as CodeDiscussionHeaderVMExt
        assertEquals("d1", header.content.value.codeDiscussion?.id)
    }
}
