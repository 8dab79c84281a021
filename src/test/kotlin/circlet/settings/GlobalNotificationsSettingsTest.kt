/*
 * Checks that GlobalNotificationsSettings, once its notificationSettings have loaded, copies the
 * push, e-mail and desktop timeout values into its editable properties. The test builds its own
 * KCircletClient with a token from the stub and a WorkspaceImpl on top of it. It sets the profile
 * and notificationSettings replies before the settings object is made. The lifetime and the server
 * are closed after each test.
 */
package circlet.settings

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import runtime.ui
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.awaitLoaded
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class GlobalNotificationsSettingsTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `loaded notification settings fill the editable properties`() = runBlocking(ui) {
        val mapper = ObjectMapper()
        server.replies.set("TeamDirectoryProfiles", "getProfile", Reply(mapper.readTree(
            """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,
               "languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""), null))
        // pushNotificationEnabled in the reply should come out as mobilePushNotificationsEnabled,
        // and desktopInactivityTimeout 300 as a property of the same name.
        server.replies.set("Settings", "notificationSettings", Reply(mapper.readTree(
            """{"pushNotificationEnabled":true,"notificationEmail":{"id":"e1","email":"jane@example.com","verified":true},
               "emailNotificationsEnabled":true,"desktopInactivityTimeout":300}"""), null))
        val settings = GlobalNotificationsSettings(lifetime, WorkspaceImpl(lifetime, server.url, client))

        // The properties are read only after this load finishes, within ten seconds.
        settings.notificationSettings.awaitLoaded(timeoutMs = 10_000)

        assertEquals(true, settings.mobilePushNotificationsEnabled.value)
        // The notification e-mail keeps the whole object, so its address is read through the email
        // field.
        assertEquals("jane@example.com", settings.notificationEmail.value?.email)
        assertEquals(true, settings.emailNotificationsEnabled.value)
        assertEquals(300, settings.desktopInactivityTimeout.value)
    }
}
