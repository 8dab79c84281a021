package circlet.code.chat

import circlet.client.api.ProjectKey
import circlet.code.FileContentPath
import circlet.code.FileLineRange
import circlet.code.api.CodeDiscussionAnchor
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.createFileDiscussionsVM
import circlet.code.metrics.CodeReviewEvents
import circlet.m2.channel.ChatMessagesContainerImpl
import circlet.platform.api.Ref
import circlet.platform.client.resolveOrFetch
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import org.junit.jupiter.api.Test
import runtime.reactive.ObservableMutableMap
import runtime.reactive.VMCtx
import runtime.reactive.awaitLoaded
import runtime.reactive.load
import runtime.ui
import kotlin.test.assertEquals

class AllDiscussionsJumperProviderTest : WorkspaceStandInTest() {
    private fun codeDiscussion(id: String, review: String, resolved: Boolean) = """{"className":"CodeDiscussionRecord","id":"$id","projectId":"p1",
        "anchor":{"project":{"key":"ABC"},"repository":"main","revision":"c1","filename":"a.kt","line":1},"created":{"value":"2024-01-01T00:00:00Z"},
        "channel":"m2-record_ch_$id:ch_$id","resolved":$resolved,"review":"codeReviewsV2_p1:$review","archived":false,"arenaId":"codeDiscussions_p1"}"""

    /**
     * Builds an unbound discussion in the review's own arena crUnboundDiscussion_<review>, whose
     * message sits in the feed "feed_<review>". A null resolved leaves the field out entirely, as
     * for u2.
     */
    private fun unboundDiscussion(id: String, review: String, resolved: Boolean?) = """{"className":"CodeReviewUnboundDiscussionRecord","id":"$id",
        "review":"codeReviewsV2_p1:$review","message":"m2-items_feed_$review:m_$id",${resolved?.let { "\"resolved\":$it," } ?: ""}
        "arenaId":"crUnboundDiscussion_$review"}"""

    /**
     * Builds a review arena holding one CommitSetReviewRecord with the given id.
     */
    private fun review(id: String) = """{"arenaId":"codeReviewsV2_p1","etag":"1","records":[{"className":"CommitSetReviewRecord","id":"$id",
        "project":{"key":"ABC"},"projectId":"p1","number":3,"title":"Tidy","state":"Opened","createdAt":5,"arenaId":"codeReviewsV2_p1"}]}"""

    /**
     * Builds a channel record in its own arena "m2-record_<id>", keyed as "discussion:<id>".
     */
    private fun channel(id: String) = """{"arenaId":"m2-record_$id","etag":"1","records":[{"className":"M2ChannelRecord","arenaId":"m2-record_$id",
        "id":"$id","totalMessages":1,"archived":false,"contact":{"defaultName":"a.kt","key":"discussion:$id"}}]}"""

    /**
     * Builds a message arena "m2-items_<channel>" holding one message with the text "why?".
     */
    private fun message(id: String, channel: String) = """{"arenaId":"m2-items_$channel","etag":"1","records":[{"className":"ChannelItemRecord",
        "id":"$id","arenaId":"m2-items_$channel","text":"why?","author":{"name":"John Smith"},"created":{"value":"2024-01-01T10:00:00Z"},"time":1,
        "archived":false,"channelId":"$channel"}]}"""

    @Test
    fun `the review chat's jumper over all discussions counts the review's own and is offered only when one of them is settled`() = runBlocking(ui) {
        registerApiClasses()
        val workspace = workspace()
        // Resolves the records the refs point to: reviews r1 to r3, channels ch_d1 to ch_d3, the
        // messages of u1 and u2 in feed_r1, and the message of u3 in feed_r2.
        reply("RefService", "resolveRecords", (listOf("r1", "r2", "r3").map { review(it) } + listOf("d1", "d2", "d3").map { channel("ch_$it") } +
            listOf("u1" to "r1", "u2" to "r1", "u3" to "r2").map { (id, review) -> message("m_$id", "feed_$review") }).joinToString(",", "[", "]"))
        // All three code discussions share one project arena, and the jumper has to pick out the
        // review's own from it. Unbound discussions come in one arena per review.
        reply("RefService", "connectArenas", """[
            {"arenaId":"codeDiscussions_p1","etag":"1","full":true,"records":[${codeDiscussion("d1", "r1", false)},${codeDiscussion("d2", "r2", false)},
              ${codeDiscussion("d3", "r3", true)}]},
            {"arenaId":"crUnboundDiscussion_r1","etag":"1","full":true,"records":[${unboundDiscussion("u1", "r1", true)},${unboundDiscussion("u2", "r1", null)}]},
            {"arenaId":"crUnboundDiscussion_r2","etag":"1","full":true,"records":[${unboundDiscussion("u3", "r2", false)}]}]""")
        // Both arenas are looked up without connecting and then loaded fully, inside lazy loads
        // bound to the test's lifetime. The message container watches the review's feed.
        fun jumper(review: String) = AllDiscussionsJumperProvider(lifetime, client, "p1", Ref(review, "codeReviewsV2_p1", client.arena), "feed_$review",
            lifetime.load { client.arena.lookupArena("codeDiscussions_p1", connect = false).also { it.ensureFullyLoaded() } },
            lifetime.load { client.arena.lookupArena("crUnboundDiscussion_$review", connect = false).also { it.ensureFullyLoaded() } },
            ChatMessagesContainerImpl(lifetime, workspace, "feed_$review"))

        // r1: d1 and the resolved u1 (u2 has no resolution); d2 and d3 are other reviews'
        val settled = jumper("r1")
        // count and canBeSelected are read only after ready has loaded.
        withTimeout(10_000) { settled.ready.awaitLoaded(lifetime) }
        assertEquals(2, settled.count.value)
        // The jumper can be selected because u1 is resolved; d3 is resolved too, but it belongs to
        // r3.
        assertEquals(true, settled.canBeSelected.value)

        // r2: d2 and u3, both open
        val open = jumper("r2")
        withTimeout(10_000) { open.ready.awaitLoaded(lifetime) }
        assertEquals(2, open.count.value)
        // Both of r2's discussions are open, so the jumper is not offered.
        assertEquals(false, open.canBeSelected.value)
    }

    @Test
    fun `a discussion on a file's line opens its channel at its messages`() = runBlocking(ui) {
        registerApiClasses()
        val workspace = workspace()
        // Resolves d1, its channel ch_d1 and that channel's message m1.
        reply("RefService", "resolveRecords", """[{"arenaId":"codeDiscussions_p1","etag":"1","records":[${codeDiscussion("d1", "r1", false)}]},
            ${channel("ch_d1")},${message("m1", "ch_d1")}]""")
        // load3 answers with the channel's messages as "<arena>:<id>" refs, here m1.
        reply("M2", "load3", """{"messages":["m2-items_ch_d1:m1"]}""")
        reply("RefService", "connectArenas", """[{"arenaId":"lang","etag":"1","full":true,"records":[{"className":"TD_Language","id":"l2","code":"en",
            "name":"English","nativeName":"English","firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}]}]""")
        val anchor = CodeDiscussionAnchor(ProjectKey("ABC"), "main", "c1", "a.kt", 1, null)
        // a review's discussions come with their records, as the review's changes give them
        val d1 = Ref<CodeDiscussionRecord>("d1", "codeDiscussions_p1", client.arena).also { it.resolveOrFetch() }
        val discussions = ObservableMutableMap.create(mapOf("d1" to PropagatedCodeDiscussion(anchor, null, d1)))
        // Unlike a context that drops failures, this one rethrows them, so a failing view model
        // fails the test.
        val ctx = object : VMCtx {
            override val lifetime = this@AllDiscussionsJumperProviderTest.lifetime
            override fun handleFailure(error: Throwable) = throw error
            override fun showLoader(lifetime: Lifetime) = Unit
        }
        val file = ctx.createFileDiscussionsVM(client, workspace.chatVm.channels, Ref("p1", "members", client.arena), null, Ref("p1", "projects", client.arena),
            FileContentPath.create(ProjectKey("ABC"), "main", "a.kt"), null, null, discussions, { error("no drafts") },
            { from, to -> FileLineRange(from.line!!..to.line!!).let { it to LinkedHashSet(it.range.toList()) } }, null,
            { LinkedHashSet(it.range.toList()) }, { from, to -> FileLineRange(from..to) }, null, null, CodeReviewEvents.ShareLinkActionContext.CodeBrowser)

        val discussion = file.getDiscussionsForLine(1).intersectingDiscussions.value.single()
        // Polls every 20 ms until the channel has loaded, for at most 10 seconds.
        val channel = withTimeout(10_000) { while (discussion.channel.value == null) delay(20); discussion.channel.value!! }
        assertEquals(listOf("why?"), channel.messages.value.value.values.map { it.text })
    }
}
