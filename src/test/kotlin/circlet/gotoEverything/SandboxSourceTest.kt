/*
 * Checks SandboxSource, which offers the menu items of front-end extension modules as go-to
 * results. The source is built over a WorkspaceImpl whose AppSettings name two modules: ui-sandbox
 * with four menu items and chats with one. The expected results show which items are kept, how
 * they are ordered and paged, and what key, secondary text and location they carry.
 */
package circlet.gotoEverything

import circlet.advancedSearch.CommonSearchContext
import circlet.client.api.ApiStandInTest
import circlet.client.api.AppSettings
import circlet.client.api.COrgMode
import circlet.client.api.RoutingSettings
import circlet.common.extensions.ExtensionMenuItem
import circlet.common.extensions.FrontendExtensionDescriptor
import circlet.gotoEverything.providers.SandboxSource
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import runtime.batchSource.BatchQuery
import runtime.matchers.patternMatcher
import kotlin.test.Test
import kotlin.test.assertEquals

class SandboxSourceTest : ApiStandInTest() {
    private val lifetime = LifetimeSource()

    @AfterEach
    fun end() = lifetime.terminate()

    private fun module(name: String, vararg items: ExtensionMenuItem) =
        FrontendExtensionDescriptor(name, emptyArray(), arrayOf(*items), null, emptyArray(), emptyArray(), emptyArray(), emptyArray())

    /** The source over the menu extensions that the server's settings name, as the go-to dialog builds it. */
    private fun source(): SandboxSource {
        reply("TeamDirectoryProfiles", "getProfile", """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},
            "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"members"}""")
        val token = server.auth.issueToken()
        val client = KCircletClient(lifetime, server.url, object : TokenSource { override suspend fun token() = TokenInfo(token) })
        val settings = AppSettings("2022.1", null, RoutingSettings(COrgMode.SINGLE_ORG, emptyArray(), ""), arrayOf(
            module("ui-sandbox",
                ExtensionMenuItem("sandbox.menu.Widgets", "Buttons", null, location = "/sandbox/buttons"),
                ExtensionMenuItem("sandbox.menu.Forms", "Bottom bar", null, location = "/sandbox/bottom"),
                ExtensionMenuItem("sandbox.menu.Forms", "Dialogs", null, location = "/sandbox/dialogs"),
                ExtensionMenuItem("sandbox.menu.Forms", "Boxes", null)),
            module("chats", ExtensionMenuItem("chat.menu", "Bots", null, location = "/bots"))), null, null)
        // The context wraps the workspace, and its sectionBuilder gives the section the source
        // files its items under.
        val context = CommonSearchContext(WorkspaceImpl(lifetime, server.url, client, settings))
        return SandboxSource(lifetime, context, context.sectionBuilder("sandbox"))
    }

    @Test
    fun `a query gives the matching sandbox menu items with a location, best match first`() = runBlocking {
        val response = source().load(lifetime, BatchQuery(patternMatcher("bo"), null, 10))

        // Keys join the menu id and the item name with a dash. Bottom bar is expected before
        // Buttons as the better match. Boxes, which has no location, and Bots, from the chats
        // module, are not expected.
        assertEquals(listOf("sandbox.menu.Forms-Bottom bar", "sandbox.menu.Widgets-Buttons"), response.items.map { it.key })
        // The expected secondary text for an item of the Forms menu in the ui-sandbox module.
        assertEquals("UI Sandbox / Forms", response.items[0].secondaryText)
        assertEquals("/sandbox/bottom", response.items[0].location?.url)
        // Position 2 counts the two items returned from the start.
        assertEquals(2, response.position)
    }

    @Test
    fun `an empty query keeps every item, by name, a page from the offset`() = runBlocking {
        // With the empty pattern the located items sort as Bottom bar, Buttons, Dialogs. Offset 1
        // with size 1 picks Buttons, and position 2 is that offset plus the one item.
        val response = source().load(lifetime, BatchQuery(patternMatcher(""), 1, 1))

        assertEquals(listOf("Buttons"), response.items.map { it.text })
        assertEquals(2, response.position)
    }
}
