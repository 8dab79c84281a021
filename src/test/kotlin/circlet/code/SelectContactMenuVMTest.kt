package circlet.code

import circlet.client.api.AppSettings
import circlet.client.api.COrgMode
import circlet.client.api.GitCommitChange
import circlet.client.api.GitCommitChangeType
import circlet.client.api.GitEntryType
import circlet.client.api.GitFile
import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.client.api.RoutingSettings
import circlet.client.api.TD_MemberProfile
import circlet.client.api.code.DiffLineNumber
import circlet.code.metrics.CodeReviewEvents
import circlet.code.review.discussions.DiffLineRange
import circlet.platform.api.Ref
import circlet.platform.api.settings.ApiFlags
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import org.junit.jupiter.api.Test
import runtime.reactive.IVMBase
import runtime.reactive.awaitLoaded
import runtime.reactive.awaitValue
import runtime.reactive.loadedProperty
import runtime.reactive.property
import runtime.ui
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class SelectContactMenuVMTest : WorkspaceStandInTest() {
    /**
     * Runs the view models without UI: it shares the test's lifetime, drops failures and shows no
     * loader.
     */
    private val parent = object : IVMBase {
        override val lifetime: Lifetime = this@SelectContactMenuVMTest.lifetime
        override fun handleFailure(error: Throwable) = Unit
        override fun showLoader(lifetime: Lifetime) = Unit
    }

    /**
     * Builds a TD_MemberProfile in arena "ppl". Its id is what contributor refs and a direct
     * chat's "ppl:<id>" user point to.
     */
    private fun profile(id: String, username: String, first: String, last: String) =
        """{"className":"TD_MemberProfile","id":"$id","username":"$username","name":{"firstName":"$first","lastName":"$last"},
            "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"ppl"}"""

    /**
     * Builds a ChatContactRecord in arena chat_contactsp1. The id also names its channel "ch-<id>"
     * and its last message "m-<id>", and lastMessageTime becomes that message's time.
     */
    private fun chat(id: String, key: String, details: String, lastMessageTime: Long, archived: Boolean = false) =
        """{"className":"ChatContactRecord","id":"$id","key":"$key","channelType":"shared","channelId":"ch-$id","details":$details,
            "pinned":false,"unreadStatus":{"unread":false,"counter":0},"archived":$archived,"arenaId":"chat_contactsp1",
            "lastMessage":{"id":"m-$id","text":"hi","time":$lastMessageTime,"author":{"name":"John Smith"}}}"""

    /**
     * Builds an arena marked full with etag "1"; with no records it gives an empty arena, as for
     * stars_Profile below.
     */
    private fun arena(id: String, vararg records: String) = """{"arenaId":"$id","etag":"1","full":true,"records":[${records.joinToString(",")}]}"""

    @Test
    fun `the contacts offered for sharing lines are the recent direct chats, then the file's contributors, then other recent chats, then members found by go-to`() = runBlocking(ui) {
        registerApiClasses()
        val people = arena("ppl", profile("p2", "jsmith", "John", "Smith"), profile("p3", "jjones", "Joan", "Jones"),
            profile("p4", "mbrown", "Mary", "Brown"), profile("p5", "jblack", "Joe", "Black"))
        // Every arena goes into one JSON array: the arena strings are joined by commas and wrapped
        // in brackets.
        reply("RefService", "connectArenas", "[" + listOf(
            arena("lang", """{"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English",
                "firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}"""),
            people, arena("stars_Profile"), arena("ppl-membership"), arena("ppl-location"),
            // the chat list: a channel, the direct chats with John and Mary, and an archived channel
            arena("chat_contactsp1",
                chat("c1", "jobs", """{"className":"Default","type":"shared","name":"jobs"}""", 30),
                chat("c2", "john", """{"className":"Profile","user":"ppl:p2"}""", 20),
                chat("c3", "mary", """{"className":"Profile","user":"ppl:p4"}""", 10),
                chat("c4", "joint", """{"className":"Default","type":"shared","name":"joint"}""", 40, archived = true))
        ).joinToString(",") + "]")
        // the members the client resolves before the people arena has connected (the direct chats' and the contributors')
        reply("RefService", "resolveRecords", "[$people]")
        // An empty result page (totalCount 0, no data), so the plain search adds nothing to what
        // the menu offers.
        reply("FullTextSearch", "search", """{"next":"0","totalCount":0,"data":[]}""")
        // a server that grants no API flags, so the members' full-text search goes to its plain search
        val workspace = workspace(settings = AppSettings("2022.1", null, RoutingSettings(COrgMode.SINGLE_ORG, emptyArray(), ""),
            emptyArray(), null, null, versions = ApiFlags(emptyList())))
        // Joan and John worked on the file
        val contributors = listOf(Ref<TD_MemberProfile>("p3", "ppl", client.arena), Ref("p2", "ppl", client.arena))
        val change = GitCommitChange(GitCommitChangeType.MODIFIED, null, GitFile("c1", "src/a.kt", "b", GitEntryType.FILE, null), "c1", null)
        val action = ShareCodeLineActionVM(parent, client, Ref("p1", "ppl", client.arena), Ref<PR_Project>("pr1", "projects", client.arena),
            "src/a.kt", property(DiffLineRange(DiffLineNumber.new(3), DiffLineNumber.new(4))),
            getDiffLineLocator(ProjectKey("ABC"), "main", change, client), loadedProperty(contributors),
            CodeReviewEvents.CopyLinkToLineActionSource.Gutter, CodeReviewEvents.ShareLinkActionContext.CodeBrowser)

        val menu = SelectContactMenuVM(workspace, action)
        // The list state loads asynchronously, so it is awaited for up to 10 seconds before
        // filtering.
        val list = withTimeout(10_000) { menu.filteredListState.awaitLoaded(lifetime) }
        // "jo" matches John, Joan, jobs and Joe but not Mary, which leaves four expected items.
        list.filterText.value = "jo"
        // Waits until the filter change has been taken up and loading has stopped before asking
        // for more, so the next page is fetched for "jo".
        list.filterChanging.awaitValue(lifetime, false, 10_000)
        list.progress.awaitValue(lifetime, false, 10_000)
        withTimeout(10_000) { list.more() }
        // Waits for at least four items; the exact assertions below then fail if more came.
        val items = list.elements.awaitValue(lifetime, 10_000) { it.size >= 4 }

        val context = action.chatContactContext
        // John's direct chat stands for him as a contributor too; Mary does not match, the archived
        // channel is no recent chat; Joe is found by the members' go-to source
        assertEquals(listOf("John Smith", "Joan Jones", "jobs", "Joe Black"), items.map { it.getName(context) })
        assertTrue(items[0] is ShareCodeLineContactListItem.ChatContact)
        assertTrue(items[1] is ShareCodeLineContactListItem.Profile)
        // John's item is his direct chat, yet its key is his member id "p2" rather than the chat
        // key "john". The channel keeps its chat key "jobs".
        assertEquals(listOf("p2", "p3", "jobs", "p5"), items.map { it.key })
    }
}
