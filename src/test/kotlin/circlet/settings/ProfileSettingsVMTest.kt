package circlet.settings

import circlet.client.api.AppSettings
import circlet.client.api.COrgMode
import circlet.client.api.ChatSettings
import circlet.client.api.NavigationProfileSettings
import circlet.client.api.RoutingSettings
import circlet.platform.api.settings.ApiFlags
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import com.fasterxml.jackson.databind.ObjectMapper
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.RpcException
import runtime.reactive.FailuresHandler
import runtime.reactive.LoadingHandler
import runtime.reactive.VMBase
import runtime.reactive.awaitValue
import runtime.ui
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ProfileSettingsVMTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    private fun reply(service: String, method: String, json: String) =
        server.replies.set(service, method, Reply(mapper.readTree(json), null))

    /** The workspace of a 2024.1 server whose settings arena holds the member's [records]. */
    private fun workspace(records: String): WorkspaceImpl {
        registerApiClasses()
        reply("TeamDirectoryProfiles", "getProfile", """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},
            "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"members"}""")
        reply("RefService", "connectArenas", """[{"arenaId":"v2-profile-settingsp1","etag":"1","full":true,"records":[$records]}]""")
        val token = server.auth.issueToken()
        val client = KCircletClient(lifetime, server.url, object : TokenSource { override suspend fun token() = TokenInfo(token) })
        val settings = AppSettings("2024.1", null, RoutingSettings(COrgMode.SINGLE_ORG, emptyArray(), ""), emptyArray(), null, null,
            versions = ApiFlags(emptyList()))
        return WorkspaceImpl(lifetime, server.url, client, settings)
    }

    private fun record(id: String, selector: String, setting: String) =
        """{"className":"ProfileSetting","id":"$id","selector":"$selector","setting":$setting,"arenaId":"v2-profile-settingsp1"}"""

    private fun vmCtx(lifetime: Lifetime, failures: MutableList<Throwable>) = VMBase(lifetime, object : FailuresHandler {
        override fun handleFailure(error: Throwable) {
            failures.add(error)
        }
    }, object : LoadingHandler {
        override fun showLoader(lifetime: Lifetime) {}
    })

    @Test
    fun `turning mention e-mails on in the notification settings stores the member's chat setting`() = runBlocking(ui) {
        reply("Settings", "notificationSettings", """{"pushNotificationEnabled":true,"emailNotificationsEnabled":true}""")
        reply("EmailVerification", "profileActiveVerifiedEmails", """[{"id":"e1","email":"jane@example.com","verified":true}]""")
        reply("Settings", "profileSettingsDefaults", "[]")
        reply("Settings", "updateProfileSetting", "null")
        val workspace = workspace(record("s1", "Chat/mentionEmails", """{"className":"BooleanSettingDTO","value":false}"""))
        val mentionEmails = workspace.profileSettings.getProperty(ChatSettings.mentionEmails)
        mentionEmails.awaitValue(lifetime, false, 10_000)
        val failures = mutableListOf<Throwable>()

        val vm = withTimeout(10_000) {
            GlobalNotificationSettingsVM.viewModelAsync(vmCtx(lifetime, failures), GlobalNotificationsSettings(lifetime, workspace)).await()
        }
        vm.enableMentionEmailNotifications(true)

        assertEquals(listOf("jane@example.com"), vm.verifiedEmails.map { it.email })
        assertEquals(true, mentionEmails.value)
        assertEquals(emptyList(), failures)
        assertEquals(mapper.readTree("""{"setting":"Chat/mentionEmails","value":{"className":"BooleanSettingDTO","value":true}}"""),
            server.requests.of("Settings", "updateProfileSetting").single().payload)
    }

    @Test
    fun `a setting shows the member's own value, else the server's default, else its own default`() = runBlocking(ui) {
        reply("Settings", "profileSettingsDefaults", """[
            {"setting":"Navigation/toolbarPosition","default":{"className":"IntSettingDTO","value":0}},
            {"setting":"Navigation/dismissedProjectPlaceholder","default":{"className":"BooleanSettingDTO","value":true}}]""")
        val settings = workspace(record("s1", "Navigation/toolbarPosition", """{"className":"IntSettingDTO","value":2}""")).profileSettings

        assertEquals(2, settings.getProperty(NavigationProfileSettings.TOOLBAR_POSITION).awaitValue(lifetime, 2, 10_000))
        assertEquals(true, settings.getProperty(NavigationProfileSettings.DISMISSED_PROJECT_PLACEHOLDER).awaitValue(lifetime, true, 10_000))
        assertEquals(false, settings.getProperty(NavigationProfileSettings.ONBOARDING_VIDEO_SKIPPED).value)
    }

    @Test
    fun `a change the server refuses is taken back to the stored value and fails`() = runBlocking(ui) {
        reply("Settings", "profileSettingsDefaults", "[]")
        server.replies.set("Settings", "updateProfileSetting", Reply(null, mapper.readTree("""{"message":"refused"}""")))
        val settings = workspace(record("s1", "Navigation/toolbarPosition", """{"className":"IntSettingDTO","value":2}""")).profileSettings
        val position = settings.getProperty(NavigationProfileSettings.TOOLBAR_POSITION)
        position.awaitValue(lifetime, 2, 10_000)

        assertFailsWith<RpcException> { settings.alterSetting(NavigationProfileSettings.TOOLBAR_POSITION, 1) }

        assertEquals(2, position.value)
    }
}
