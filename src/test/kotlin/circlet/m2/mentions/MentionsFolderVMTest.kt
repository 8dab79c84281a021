/*
 * Checks that the mentions folder lists each mention returned by the chat service's mentions call,
 * with the message text and the chat's name as its subject. The server answers connectArenas with
 * a language record and resolveRecords with the chat contact and the message. It answers mentions
 * with one entry that points at both of them.
 */
package circlet.m2.mentions

import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import runtime.reactive.awaitValue
import runtime.reactive.property
import runtime.ui
import kotlin.test.assertEquals

class MentionsFolderVMTest : WorkspaceStandInTest() {
    @Test
    fun `the mentions folder shows each mention with the chat it was written in, from the chat service`() = runBlocking(ui) {
        registerApiClasses()
        // The language arena reply gives the workspace one language record; the assertions do not
        // read it.
        reply("RefService", "connectArenas", """[{"arenaId":"lang","etag":"1","full":true,"records":[
            {"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English","firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}]}]""")
        reply("RefService", "resolveRecords", """[
            {"arenaId":"chat_contactsp1","etag":"1","records":[{"className":"ChatContactRecord","id":"ct1","key":"channel:c1","channelType":"shared",
                "channelId":"c1","details":{"className":"Default","type":"shared","name":"general"},"pinned":false,
                "unreadStatus":{"unread":true,"counter":1},"archived":false,"arenaId":"chat_contactsp1"}]},
            {"arenaId":"m2-items_c1","etag":"1","records":[{"className":"ChannelItemRecord","id":"m1","arenaId":"m2-items_c1","text":"hello @jdoe",
                "author":{"name":"John Smith"},"created":{"value":"2024-01-01T10:00:00Z"},"time":1,"archived":false,"channelId":"c1"}]}]""")
        // The entry refers to the contact and the message by arena id and record id, matching the
        // records in the resolveRecords reply.
        reply("M2", "mentions", """{"next":"1","totalCount":1,"data":[{"contact":"chat_contactsp1:ct1","message":"m2-items_c1:m1","canHaveThreads":true}]}""")
        val folder = MentionsFolderVM(lifetime, workspace(), property(""))

        // Waits up to ten seconds for the first non-empty list and expects exactly one mention in
        // it.
        val mention = folder.mentions.elements.awaitValue(lifetime, 10_000) { it.isNotEmpty() }.single()
        assertEquals("hello @jdoe", mention.message.message.text)
        // The subject is the name in the contact's details, general.
        assertEquals("general", mention.subject)
        // The first mentions request asks for a batch of 10 and carries no offset.
        assertEquals(mapper.readTree("""{"batchInfo":{"batchSize":10}}"""), server.requests.of("M2", "mentions").first().payload)
    }
}
