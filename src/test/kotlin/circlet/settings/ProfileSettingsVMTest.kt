/*
 * Checks the member's profile settings in a workspace. It covers storing a chat setting through
 * the global notification settings view model, and taking a value from the member's record, else
 * the server's defaults, else the setting's own default. It also covers rolling back a change the
 * server refuses, and reading settings from the client's persistence when the arena cannot
 * connect. The workspace helper sets connectArenas with the given records in the settings arena.
 * record builds one ProfileSetting record as JSON. vmCtx gives a VMBase that collects failures.
 */
package circlet.settings

import circlet.client.api.IntSettingDTO
import circlet.client.api.ChatSettings
import circlet.client.api.NavigationProfileSettings
import circlet.client.api.ProfileSetting
import circlet.client.api.ProfileSettingsArena
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import org.junit.jupiter.api.Test
import runtime.RpcException
import runtime.reactive.FailuresHandler
import runtime.reactive.LoadingHandler
import runtime.reactive.VMBase
import runtime.reactive.awaitValue
import runtime.ui
import stubs.server.Reply
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ProfileSettingsVMTest : WorkspaceStandInTest() {
    /** The workspace of a 2024.1 server whose settings arena holds the member's [records]. */
    private fun workspace(records: String): WorkspaceImpl {
        registerApiClasses()
        reply("RefService", "connectArenas", """[{"arenaId":"v2-profile-settings","etag":"1","full":true,"records":[$records]}]""")
        return workspace()
    }

    /**
     * setting must already be JSON, because it is inserted without quotes.
     */
    private fun record(id: String, selector: String, setting: String) =
        """{"className":"ProfileSetting","id":"$id","selector":"$selector","setting":$setting,"arenaId":"v2-profile-settings"}"""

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
        // The stored value is false, so turning it on must send an update.
        val workspace = workspace(record("s1", "Chat/mentionEmails", """{"className":"BooleanSettingDTO","value":false}"""))
        val mentionEmails = workspace.profileSettings.getProperty(ChatSettings.mentionEmails)
        // Waits for the stored false to arrive before the view model is built.
        mentionEmails.awaitValue(lifetime, false, 10_000)
        val failures = mutableListOf<Throwable>()

        val vm = withTimeout(10_000) {
            GlobalNotificationSettingsVM.viewModelAsync(vmCtx(lifetime, failures), GlobalNotificationsSettings(lifetime, workspace)).await()
        }
        vm.enableMentionEmailNotifications(true)

        // Only the verified e-mails from profileActiveVerifiedEmails are offered.
        assertEquals(listOf("jane@example.com"), vm.verifiedEmails.map { it.email })
        assertEquals(true, mentionEmails.value)
        assertEquals(emptyList(), failures)
        // The update names the setting by its selector and wraps the value in its DTO class.
        assertEquals(mapper.readTree("""{"setting":"Chat/mentionEmails","value":{"className":"BooleanSettingDTO","value":true}}"""),
            server.requests.of("Settings", "updateProfileSetting").single().payload)
    }

    @Test
    fun `a setting shows the member's own value, else the server's default, else its own default`() = runBlocking(ui) {
        reply("Settings", "profileSettingsDefaults", """[
            {"setting":"Navigation/toolbarPosition","default":{"className":"IntSettingDTO","value":0}},
            {"setting":"Navigation/dismissedProjectPlaceholder","default":{"className":"BooleanSettingDTO","value":true}}]""")
        // The toolbar position has a record of 2 and a server default of 0, so the record wins.
        // The placeholder has only a server default. The onboarding setting has neither.
        val settings = workspace(record("s1", "Navigation/toolbarPosition", """{"className":"IntSettingDTO","value":2}""")).profileSettings

        assertEquals(2, settings.getProperty(NavigationProfileSettings.TOOLBAR_POSITION).awaitValue(lifetime, 2, 10_000))
        assertEquals(true, settings.getProperty(NavigationProfileSettings.DISMISSED_PROJECT_PLACEHOLDER).awaitValue(lifetime, true, 10_000))
        // Read without waiting; the setting's own default, false, is expected.
        assertEquals(false, settings.getProperty(NavigationProfileSettings.ONBOARDING_VIDEO_SKIPPED).value)
    }

    @Test
    fun `a change the server refuses is taken back to the stored value and fails`() = runBlocking(ui) {
        reply("Settings", "profileSettingsDefaults", "[]")
        // A reply that carries an error makes updateProfileSetting fail.
        server.replies.set("Settings", "updateProfileSetting", Reply(null, mapper.readTree("""{"message":"refused"}""")))
        val settings = workspace(record("s1", "Navigation/toolbarPosition", """{"className":"IntSettingDTO","value":2}""")).profileSettings
        val position = settings.getProperty(NavigationProfileSettings.TOOLBAR_POSITION)
        position.awaitValue(lifetime, 2, 10_000)

        // Trying 1 fails with RpcException, and the property must then show the stored 2 again.
        assertFailsWith<RpcException> { settings.alterSetting(NavigationProfileSettings.TOOLBAR_POSITION, 1) }

        assertEquals(2, position.value)
        // the refused change is over: a later value of the arena shows
        client.arena.lookupArena(ProfileSettingsArena.prefix, connect = false)
            .applyOptimisticUpdate(ProfileSetting("s1", "Navigation/toolbarPosition", IntSettingDTO(3)))
        assertEquals(3, position.awaitValue(lifetime, 3, 10_000))
    }

    @Test
    fun `the settings the arena gave show from the client's persistence at the next start, before the arena loads`() = runBlocking(ui) {
        reply("Settings", "profileSettingsDefaults", "[]")
        workspace(record("s1", "Navigation/toolbarPosition", """{"className":"IntSettingDTO","value":2}"""))
            .profileSettings.getProperty(NavigationProfileSettings.TOOLBAR_POSITION).awaitValue(lifetime, 2, 10_000)
        // Polls every 20 ms until the settings are saved under the persistence key for profile p1.
        withTimeout(10_000) { while (client.persistence.get("ProfileSettingsVM/p1/settings") == null) delay(20) }
        // From now on connecting arenas fails, so the next client can get the value only from
        // persistence.
        server.replies.set("RefService", "connectArenas", Reply(null, mapper.readTree("""{"message":"unavailable"}""")))
        val token = server.auth.issueToken()
        // A second client shares the first one's persistence, as a later start of the app would.
        val nextStart = KCircletClient(lifetime, server.url, object : TokenSource { override suspend fun token() = TokenInfo(token) },
            persistence = client.persistence)

        val restored = WorkspaceImpl(lifetime, server.url, nextStart).profileSettings

        assertEquals(2, restored.getProperty(NavigationProfileSettings.TOOLBAR_POSITION).awaitValue(lifetime, 2, 10_000))
    }
}
