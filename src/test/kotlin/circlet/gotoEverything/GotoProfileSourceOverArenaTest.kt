/*
 * Checks the profile sources that profileSources builds for the go-to dialog with server sources
 * left out, so matches come from arenas the client holds. Each test sets the stub's connectArenas
 * reply to a JSON array of full arenas, builds a workspace, takes one source from the returned
 * list and loads a page for a pattern. The expected items show who is found, in what order, and
 * with which star, link or e-mail text.
 */
package circlet.gotoEverything

import circlet.common.permissions.AppFeatureFlag
import circlet.gotoEverything.providers.gotoProfile.profileSources
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.SectionModel
import runtime.matchers.patternMatcher
import runtime.ui
import kotlin.test.assertEquals

class GotoProfileSourceOverArenaTest : WorkspaceStandInTest() {
    /**
     * Builds a member profile record; member = false sets notAMember, and arena lets the same
     * profile sit in another arena such as the stars.
     */
    private fun profile(id: String, username: String, first: String, last: String, arena: String = "ppl", member: Boolean = true) =
        """{"className":"TD_MemberProfile","id":"$id","username":"$username","name":{"firstName":"$first","lastName":"$last"},
            "speaksEnglish":true,"languages":[],"archived":false,"notAMember":${!member},"arenaId":"$arena"}"""

    /**
     * Wraps records as a full arena with etag 1, the shape each entry of the arena replies takes.
     */
    private fun arena(id: String, vararg records: String) = """{"arenaId":"$id","etag":"1","full":true,"records":[${records.joinToString(",")}]}"""

    /**
     * The language arena that every connectArenas reply below includes next to the people.
     */
    private val english = arena("lang", """{"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English",
        "firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}""")

    @Test
    fun `the members the client keeps are found by name, a starred one first, without me and those not in the organization`() = runBlocking(ui) {
        registerApiClasses()
        reply("RefService", "connectArenas", "[" + listOf(
            english,
            arena("ppl",
                profile("p1", "jdoe", "Jane", "Doe"),
                profile("p2", "jsmith", "John", "Smith"),
                profile("p3", "jjones", "Joan", "Jones"),
                profile("p4", "mbrown", "Mary", "Brown"),
                profile("p5", "jold", "Jonas", "Old", member = false)),
            // the stars of members hold a record under each starred member's id
            arena("stars_Profile", profile("p2", "jsmith", "John", "Smith", arena = "stars_Profile")),
            arena("ppl-membership"),
            arena("ppl-location"),
            arena("chat_contactsp1")
        ).joinToString(",") + "]")
        val workspace = workspace()

        @Suppress("UNCHECKED_CAST")
        val source = profileSources(lifetime, workspace, null, SectionModel(1, "People", "profiles"),
            includeServerSources = false, excludeMe = true).single() as BatchSourceProvider<GotoItem, Int>
        // The null offset asks for the first page, up to 10 items.
        val items = withTimeout(10_000) { source.load(lifetime, BatchQuery(patternMatcher("jo"), null, 10)).items }

        // John Smith is starred, so he comes before Joan Jones; Jonas Old is left out as not a
        // member.
        assertEquals(listOf("John Smith", "Joan Jones"), items.map { it.text })
        assertEquals(listOf(true, false), items.map { it.isStarred })
        assertEquals("profiles", items.first().section?.key)
    }

    @Test
    fun `a found member's item opens the member's chat also without the advanced team directory`() = runBlocking(ui) {
        registerApiClasses()
        reply("RefService", "connectArenas", "[" + listOf(english, arena("ppl", profile("p1", "jdoe", "Jane", "Doe"),
            profile("p2", "jsmith", "John", "Smith")), arena("stars_Profile"), arena("ppl-membership"), arena("ppl-location"), arena("chat_contactsp1")
        ).joinToString(",") + "]")
        // optional features are on, and the advanced team directory is not among them
        reply("FeatureFlags", "getMyFeatureFlags", """[{"flag":{"name":"${AppFeatureFlag.OptionalFeatures.name}","description":"","status":"WIP",
            "owner":""},"enabled":true}]""")
        val workspace = workspace()
        // The flags are loaded before the source is built, so its links see them.
        withTimeout(10_000) { workspace.featureFlags.awaitFirstLoad(lifetime) }

        @Suppress("UNCHECKED_CAST")
        val source = profileSources(lifetime, workspace, null, SectionModel(1, "People", "profiles"),
            includeServerSources = false, excludeMe = true).single() as BatchSourceProvider<GotoItem, Int>
        val items = withTimeout(10_000) { source.load(lifetime, BatchQuery(patternMatcher("john"), null, 10)).items }

        // The item's link is the member's chat, /im/@ followed by the username.
        assertEquals(listOf("John Smith" to "/im/@jsmith"), items.map { it.text to it.location?.href })
    }

    /**
     * A sensitive-data record in the ppl-complete arena, with one e-mail entry per address and
     * each entry's id equal to the address.
     */
    private fun emails(id: String, vararg emails: String) =
        """{"className":"ProfileSensitiveDataRecord","id":"$id","emails":[${emails.joinToString(",") { """{"id":"$it","email":"$it"}""" }}],
            "phones":[],"arenaId":"ppl-complete"}"""

    @Test
    fun `members are found by a matching e-mail address, an item for each address, without me`() = runBlocking(ui) {
        registerApiClasses()
        reply("RefService", "connectArenas", "[" + listOf(
            english,
            arena("ppl", profile("p1", "jdoe", "Jane", "Doe"), profile("p2", "jsmith", "John", "Smith")),
            arena("ppl-complete", emails("p1", "jane@example.com"), emails("p2", "john@example.com", "js@other.org", "smith@example.com"))
        ).joinToString(",") + "]")
        // the member with the memberships and locations beside them, which the client may not have loaded yet
        reply("RefService", "resolveRecords", "[" + listOf(arena("ppl", profile("p2", "jsmith", "John", "Smith")),
            arena("ppl-membership", """{"className":"ProfileMembershipRecord","id":"p2","memberships":[],"arenaId":"ppl-membership"}"""),
            arena("ppl-location", """{"className":"ProfileLocationsRecord","id":"p2","locations":[],"arenaId":"ppl-location"}""")
        ).joinToString(",") + "]")
        val workspace = workspace()

        @Suppress("UNCHECKED_CAST")
        val source = profileSources(lifetime, workspace, null, SectionModel(1, "People", "profiles"), searchEmails = true,
            includeServerSources = false, excludeMe = true)[1] as BatchSourceProvider<GotoItem, Int>
        val items = withTimeout(10_000) { source.load(lifetime, BatchQuery(patternMatcher("example"), null, 10)).items }

        assertEquals(setOf("john@example.com", "smith@example.com"), items.map { it.text }.toSet())
    }
}
