/*
 * Checks that an arena's ready flag turns true only after the records its records refer to are
 * cached. The contacts arena holds one contact whose details refer to member p2 in the ppl arena.
 * connectArenas supplies the contact, and resolveRecords supplies the member. A listener on ready
 * changes resolves that member at the moment ready turns true and hands it to a
 * CompletableDeferred.
 */
package circlet.platform.client

import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.ui
import kotlin.test.assertEquals

class ClientArenaReadyTest : WorkspaceStandInTest() {
    @Test
    fun `an arena is ready once the records its records refer to are in the cache`() = runBlocking(ui) {
        registerApiClasses()
        // the chat list holds the direct chat with John, whose record the client resolves
        reply("RefService", "connectArenas", """[{"arenaId":"chat_contactsp1","etag":"1","full":true,"records":[
            {"className":"ChatContactRecord","id":"c2","key":"john","channelType":"shared","channelId":"ch-c2",
             "details":{"className":"Profile","user":"ppl:p2"},"pinned":false,"unreadStatus":{"unread":false,"counter":0},
             "archived":false,"arenaId":"chat_contactsp1"}]}]""")
        reply("RefService", "resolveRecords", """[{"arenaId":"ppl","etag":"1","records":[
            {"className":"TD_MemberProfile","id":"p2","username":"jsmith","name":{"firstName":"John","lastName":"Smith"},
             "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"ppl"}]}]""")
        // connect = false only creates the arena, so the listener is in place before loading
        // starts.
        val contacts = client.arena.lookupArena("chat_contactsp1", connect = false)
        // what a consumer woken by ready finds of the member the direct chat names
        val memberAtReady = CompletableDeferred<TD_MemberProfile?>()
        contacts.ready.changes.forEach(lifetime) { ready ->
            if (ready) memberAtReady.complete((contacts.allRecordsList<ChatContactRecord>().single().details as ChatContactDetails.Profile).user.resolveOrNull())
        }
        // This lookup connects the arena, which is expected to call connectArenas and then
        // resolveRecords for the referenced member.
        client.arena.lookupArena("chat_contactsp1")

        // Waits at most 10 seconds for ready. The member found then must be the one from the
        // resolveRecords reply.
        assertEquals("jsmith", withTimeout(10_000) { memberAtReady.await() }?.username)
    }
}
