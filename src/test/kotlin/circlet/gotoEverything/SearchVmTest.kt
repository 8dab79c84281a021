package circlet.gotoEverything

import circlet.advancedSearch.QuickNavigationSearchContext
import circlet.client.api.AppSettings
import circlet.client.api.COrgMode
import circlet.client.api.RoutingSettings
import circlet.gotoEverything.providers.GotoScopeDetails
import circlet.platform.api.settings.ApiFlags
import circlet.workspaces.WorkspaceImpl
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import runtime.batchSource.SectionModel
import runtime.batchSource.SortableItem
import runtime.batchSource.XFilteredListStateOnBatchSourceAggregator
import runtime.reactive.awaitValue
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.ui
import javax.swing.SwingUtilities
import kotlin.test.assertEquals

class SearchVmTest : WorkspaceStandInTest() {
    /**
     * Registers the API classes, then answers searchEntities with a single page whose data is the
     * given entity descriptors, joined as they are; an empty string gives an empty data list.
     */
    private fun serveEntities(entities: String) {
        registerApiClasses()
        reply("FullTextSearch", "searchEntities", """{"next":"0","data":[$entities]}""")
        // the search reads the member's language, that of the English record
        reply("RefService", "connectArenas", """[{"arenaId":"lang","etag":"1","full":true,"records":[
            {"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English","firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}]}]""")
    }

    /** A server that grants no API flags, so full-text search goes to its plain search. */
    private fun workspace() = workspace(settings = AppSettings("2022.1", null, RoutingSettings(COrgMode.SINGLE_ORG, emptyArray(), ""),
        emptyArray(), null, null, versions = ApiFlags(emptyList())))

    /**
     * JSON of a team record in the teams arena, embedded as the ref of a team hit's details.
     */
    private fun team(id: String, name: String) = """{"id":"$id","name":"$name","description":"","archived":false,"arenaId":"teams"}"""

    /** The go-to items that the workspace's search lists for [pattern] in the section [key]. */
    private suspend fun goTo(workspace: WorkspaceImpl, key: String, pattern: String): List<GotoItem> =
        listState(workspace, key, pattern).elements.awaitValue(lifetime, 10_000) { it.isNotEmpty() }.map { it.gotoItem }

    /**
     * Every list element is expected to be a GotoItemWithAggregator holding a GotoItem; any other
     * element fails the cast.
     */
    private val Any.gotoItem get() = (this as GotoItemWithAggregator).item as GotoItem

    /** The go-to list of the workspace's search for [pattern] in the section [key], its first items asked for. */
    private suspend fun listState(workspace: WorkspaceImpl, key: String, pattern: String): XFilteredListStateOnBatchSourceAggregator<SortableItem> {
        val search = workspace.search
        // Both the full-text and the go-to readiness flags must turn true, each within 10 seconds,
        // before sources are asked for.
        search.ftsReady.awaitValue(lifetime, true, 10_000)
        search.gotoReady.awaitValue(lifetime, true, 10_000)
        // The context names only the section key and workspace; its other arguments are empty,
        // false or null.
        val context = QuickNavigationSearchContext(key, workspace, emptyList(), false, { null }, { SectionModel(1024, null, it) })
        // Waits until at least one source exists for the section, since an empty source list would
        // give an empty go-to list.
        val sources = search.gotoSources(property(context), null).awaitValue(lifetime, 10_000) { it.isNotEmpty() }
        val state = search.searchDialogListState(lifetime, sources, mutableProperty(pattern), null, null)
        // more() is called only after the first progress settles to false, so the first batch is
        // requested from settled sources.
        state.progress.awaitValue(lifetime, false, 10_000)
        state.more()
        return state
    }

    @Test
    fun `go-to-everything lists the teams the server finds, the ones whose name matches first`() = runBlocking(ui) {
        // A single searchable entity descriptor for teams, so only the teams section has a
        // searchable scope.
        serveEntities("""{"weight":2097152,"displayName":"Teams","key":"teams","hasDefaultState":false,"searchable":true}""")
        // The server ranks QA above Backend: QA has score 3.0 and Backend has 1.0.
        reply("FullTextSearch", "search", """{"next":"2","totalCount":2,"data":[
            {"score":3.0,"id":"t2","key":"team-t2","title":"QA","snippets":[],"details":{"className":"TeamHitDetails","ref":${team("t2", "QA")}}},
            {"score":1.0,"id":"t1","key":"team-t1","title":"Backend","snippets":[],"details":{"className":"TeamHitDetails","ref":${team("t1", "Backend")}}}]}""")

        val items = goTo(workspace(), "teams", "back")

        // Backend comes first despite its lower server score, because its name matches "back" and
        // QA's does not.
        assertEquals(listOf("Backend", "QA"), items.map { it.text })
        // Item keys are built as team/<id> from the referenced team, not taken from the hit's own
        // key such as team-t2.
        assertEquals(listOf("team/t1", "team/t2"), items.map { it.key })
        // The typed pattern reaches the server unchanged, as the query of exactly one search
        // request.
        assertEquals("back", server.requests.of("FullTextSearch", "search").single().payload["query"].asText())
    }

    /**
     * JSON of a chat contact in the member's contacts arena, with its channel type, pin state,
     * archived flag and the time of its last message.
     */
    private fun chat(id: String, name: String, type: String, pinned: Boolean, lastMessageTime: Long, archived: Boolean = false) =
        """{"className":"ChatContactRecord","id":"$id","key":"$name","channelType":"$type","channelId":"ch-$id",
            "details":{"className":"Default","type":"$type","name":"$name"},"pinned":$pinned,"unreadStatus":{"unread":false,"counter":0},
            "archived":$archived,"arenaId":"chat_contactsp1",
            "lastMessage":{"id":"m-$id","text":"hi","time":$lastMessageTime,"author":{"name":"John Smith"}}}"""

    @Test
    fun `with nothing typed go-to-everything lists the member's channels as the chat list orders them, without direct chats`() = runBlocking(ui) {
        serveEntities("")
        // The contacts arena holds general (time 5), design (9), random (pinned, 1), the direct
        // chat @jsmith (p2p, 20) and old (archived, 30).
        reply("RefService", "connectArenas", """[{"arenaId":"lang","etag":"1","full":true,"records":[
            {"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English","firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}]},
            {"arenaId":"chat_contactsp1","etag":"1","full":true,"records":[${chat("c1", "general", "shared", false, 5)},
            ${chat("c2", "design", "shared", false, 9)},${chat("c3", "random", "shared", true, 1)},${chat("c4", "@jsmith", "p2p", false, 20)},
            ${chat("c5", "old", "shared", false, 30, archived = true)}]}]""")

        val items = goTo(workspace(), "channels", "")

        // Pinned random leads although its last message is the oldest; design (9) then precedes
        // general (5); the p2p and archived chats are left out even though theirs are the latest.
        assertEquals(listOf("random", "design", "general"), items.map { it.text })
    }

    @Test
    fun `a chat the arena brings while go-to is open joins the channels section, on the UI thread`() = runBlocking(ui) {
        serveEntities("")
        // The etag is the text of full, so the partial reply has etag "false" and the full one has
        // "true", and the two replies differ.
        fun serveChats(full: Boolean, vararg chats: String) = reply("RefService", "connectArenas", """[{"arenaId":"lang","etag":"1","full":true,"records":[
            {"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English","firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}]},
            {"arenaId":"chat_contactsp1","etag":"$full","full":$full,"records":[${chats.joinToString(",")}]}]""")
        // The first connection brings a partial arena holding only general.
        serveChats(false, chat("c1", "general", "shared", false, 5))
        val workspace = workspace()
        val state = listState(workspace, "channels", "")
        state.elements.awaitValue(lifetime, 10_000) { it.isNotEmpty() }
        val onUiThread = mutableListOf<Boolean>()
        // Records, for each later change of the list, whether it ran on the event dispatch thread.
        state.elements.changes.forEach(lifetime) { onUiThread += SwingUtilities.isEventDispatchThread() }

        // The later reply registered here holds both chats, so the next full load brings design.
        serveChats(true, chat("c1", "general", "shared", false, 5), chat("c2", "design", "shared", false, 9))
        // Looks up the already known arena without reconnecting and forces a full load, which
        // picks up design.
        workspace.client.arena.lookupArena("chat_contactsp1", connect = false).ensureFullyLoaded()

        // design (last message at 9) sorts before general (5) once both are in the list.
        val items = state.elements.awaitValue(lifetime, 10_000) { it.size == 2 }.map { it.gotoItem.text }
        assertEquals(listOf("design", "general"), items)
        // Every recorded change ran on the event dispatch thread.
        assertEquals(listOf(true), onUiThread.distinct())
    }

    @Test
    fun `a typed scope title offers to limit the search to the first scope by order whose entity is searchable`() = runBlocking(ui) {
        // "People" (order 5) would come before "Projects" (order 20), but the server says profiles are not searchable
        serveEntities("""{"weight":1,"displayName":"People","key":"profiles","searchable":false},
            {"weight":1,"displayName":"Projects","key":"projects","searchable":true}""")

        // The scope selector offers exactly one item for the pattern "p".
        val item = goTo(workspace(), "scope-selector", "p").single()

        assertEquals("Limit the search to", item.text)
        assertEquals("projects", (item.details as GotoScopeDetails).scope.key)
    }
}
