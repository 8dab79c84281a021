/*
 * Checks the chat notification scheme of a workspace built against the stub server. It covers the
 * groups the scheme reports and which channel types a member's group defaults mute. It checks that
 * the scheme is not fetched while a feature flag replaces the chat with the inbox. It also checks
 * how ChatNotificationDefaultsVM sends changes and reports metrics. The private workspace helper
 * sets up a scheme of two groups, empty server defaults, and the profile-settings and language
 * arenas, with the member's setting records inserted. vmCtx builds a VMBase that collects
 * failures.
 */
package circlet.settings

import circlet.client.api.ChatGroupNotificationDefaults
import circlet.client.api.ChatNotificationLevel
import circlet.m2.contacts2.ContactMuteProvider
import circlet.platform.metrics.api.MetricsCollector
import circlet.platform.metrics.api.MetricsEventData
import circlet.platform.metrics.api.MetricsRequest
import circlet.platform.metrics.product.Metrics
import circlet.vm.toLoadedProperty
import circlet.workspaces.WorkspaceImpl
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import org.junit.jupiter.api.Test
import runtime.reactive.FailuresHandler
import runtime.reactive.LoadingHandler
import runtime.reactive.VMBase
import runtime.reactive.awaitValue
import runtime.reactive.property
import runtime.ui
import kotlin.test.assertEquals

class ChatNotificationSchemeTest : WorkspaceStandInTest() {
    /** The workspace of a 2024.1 server whose chat has the notification groups of direct messages and issues. */
    private fun workspace(records: String = ""): WorkspaceImpl {
        registerApiClasses()
        // Direct messages match p2p channels. Issues match both issue and issueV3 and also name a
        // setting for e-mails.
        reply("M2", "notificationScheme", """{"groups":[
            {"groupId":"direct","groupName":"Direct messages","matchingChannelTypes":["p2p"],"notificationDefaultsSetting":"Chat/directDefaults"},
            {"groupId":"issues","groupName":"Issues","matchingChannelTypes":["issue","issueV3"],"notificationDefaultsSetting":"Chat/issuesDefaults",
                "enableEmailNotificationSetting":"Chat/issuesEmails"}]}""")
        reply("Settings", "profileSettingsDefaults", "[]")
        // records is inserted as raw JSON into the settings arena, so each test chooses which of
        // the member's settings exist.
        reply("RefService", "connectArenas", """[{"arenaId":"v2-profile-settings","etag":"1","full":true,"records":[$records]},
            {"arenaId":"lang","etag":"1","full":true,"records":[{"className":"TD_Language","id":"l2","code":"en","name":"English",
                "nativeName":"English","firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}]}]""")
        return workspace(lifetime)
    }

    @Test
    fun `a channel type is muted when the member's defaults of its notification group are`() = runBlocking(ui) {
        // The member mutes the issues group, so every channel type in that group should read as
        // muted.
        val workspace = workspace("""{"className":"ProfileSetting","id":"s1","selector":"Chat/issuesDefaults","arenaId":"v2-profile-settings",
            "setting":{"className":"ChatGroupNotificationDefaultsSetting","value":{"level":"Mute"}}}""")

        val provider = withTimeout(10_000) { ContactMuteProvider.viewModelAsync(lifetime, workspace).await() }

        assertEquals(listOf("direct", "issues"), provider.scheme.value?.map { it.groupId })
        // Waits until the function reports issue as muted, then uses that same function for the
        // other types.
        val muted = provider.isChannelTypeMuted.awaitValue(lifetime, 10_000) { it("issue") }
        // issueV3 is in the issues group, so it is muted; p2p is in the unmuted direct group;
        // review is in no group and reads as not muted.
        assertEquals(listOf(true, false, false), listOf("issueV3", "p2p", "review").map(muted))
    }

    @Test
    fun `while the chat is replaced by the inbox, the chat service is not asked for a scheme and no group is known`() = runBlocking(ui) {
        // This enabled flag is what should leave the scheme empty.
        reply("FeatureFlags", "getMyFeatureFlags", """[{"flag":{"name":"ChatToInboxMigration","description":"","status":"WIP","owner":""},
            "enabled":true,"notEditableReason":"NOT_ADMIN"}]""")
        val workspace = workspace()
        // The flags load first, so the scheme is read after the flag is known.
        workspace.featureFlags.awaitFirstLoad(lifetime)

        val scheme = withTimeout(10_000) { workspace.chatVm.notificationScheme.scheme.toLoadedProperty(lifetime) }

        assertEquals(emptyList(), scheme.value)
        // No notificationScheme request reached the server.
        assertEquals(emptyList(), server.requests.of("M2", "notificationScheme"))
    }

    @Test
    fun `a change of a group's defaults is sent as the member's setting, and only what changed is reported`() = runBlocking(ui) {
        reply("Settings", "updateProfileSetting", "null")
        reply("M2", "customNotificationContactCounts", "[]")
        val workspace = workspace()
        // The unlimited channel lets the collector send without ever suspending in report.
        val reported = Channel<MetricsEventData>(Channel.UNLIMITED)
        val metrics = Metrics(lifetime, object : MetricsCollector {
            override suspend fun report(request: MetricsRequest) = request.events.forEach { reported.send(it) }
        })
        val failures = mutableListOf<Throwable>()
        // The last argument is a property holding null.
        val vm = withTimeout(10_000) { ChatNotificationDefaultsVM.viewModelAsync(vmCtx(failures), workspace, metrics, property(null)).await() }
        val issues = vm.sections.value.single { it.group.groupName == "Issues" }

        // The first change only mutes. The second also turns on subscribeToAllThreads, so each
        // payload holds only the fields that are set.
        vm.updateNotificationDefaults(issues, ChatGroupNotificationDefaults(ChatNotificationLevel.Mute, null, null))
        vm.updateNotificationDefaults(issues, ChatGroupNotificationDefaults(ChatNotificationLevel.Mute, null, true))

        assertEquals(listOf(
            """{"setting":"Chat/issuesDefaults","value":{"className":"ChatGroupNotificationDefaultsSetting","value":{"level":"Mute"}}}""",
            """{"setting":"Chat/issuesDefaults","value":{"className":"ChatGroupNotificationDefaultsSetting","value":{"level":"Mute","subscribeToAllThreads":true}}}"""
        ).map { mapper.readTree(it) }, server.requests.of("Settings", "updateProfileSetting").map { it.payload })
        // Three events are expected over both changes; they are compared as a set, so their order
        // does not matter.
        val events = withTimeout(10_000) { List(3) { reported.receive() } }
        assertEquals(setOf(
            MetricsEventData("chats", 1, "default-notifications-muted", mapOf("notificationGroup" to "issues", "muted" to true)),
            MetricsEventData("chats", 1, "default-notifications-enabled", mapOf("notificationGroup" to "issues", "enabled" to false)),
            MetricsEventData("chats", 1, "default-subscription-to-all-threads-enabled", mapOf("notificationGroup" to "issues", "enabled" to true))
        ), events.toSet())
        // Neither update nor any reporting passed a failure to the VMBase handler.
        assertEquals(emptyList(), failures)
    }

    /**
     * A VMBase on the test's lifetime that adds each failure to the given list and shows no
     * loader.
     */
    private fun vmCtx(failures: MutableList<Throwable>) = VMBase(lifetime, object : FailuresHandler {
        override fun handleFailure(error: Throwable) {
            failures.add(error)
        }
    }, object : LoadingHandler {
        override fun showLoader(lifetime: Lifetime) {}
    })
}
