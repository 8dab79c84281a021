/*
 * Checks SmtpSettingsVm without a server. Its save callback is recorded as pairs of configuration
 * and password. The VMCtx rethrows failures so they surface in the test. The tests cover a new
 * configuration becoming the baseline for detecting and resetting changes, clearing a saved
 * password by unticking it, and refusing a port that is not a number.
 */
package circlet.smtpSettings

import circlet.client.api.SmtpConfiguration
import circlet.client.api.SmtpSettings
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import runtime.RpcException
import runtime.reactive.VMCtx
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class SmtpSettingsVmTest {
    private val lifetime = LifetimeSource()
    private val enabled = mutableListOf<Pair<SmtpConfiguration, String?>>()
    private val ctx = object : VMCtx {
        override val lifetime: Lifetime get() = this@SmtpSettingsVmTest.lifetime
        override fun showLoader(lifetime: Lifetime) {}
        override fun handleFailure(error: Throwable) = throw error
    }
    /**
     * Built with null settings, so it starts as a new configuration; the last callback does
     * nothing.
     */
    private val vm = SmtpSettingsVm(ctx, null, { c, p -> enabled.add(c to p) }, {})

    @AfterEach
    fun stop() = lifetime.terminate()

    @Test
    fun `a saved configuration becomes the baseline that later edits are compared with and reset to`() {
        vm.host.value = "smtp.example.com"
        vm.username.value = "mailer"
        vm.password.value = "secret"

        vm.saveOrUpdate()

        val expected: Pair<SmtpConfiguration, String?> =
            SmtpConfiguration(vm.encryption.value, "smtp.example.com", 465, "mailer", "") to "secret"
        assertEquals(listOf(expected), enabled)
        val existing = vm.existingConfigurationVm.value!!
        // Right after saving, nothing differs from the baseline, so nothing can be saved.
        assertEquals(false, existing.canSaveChanges.value)
        vm.host.value = "other.example.com"
        assertEquals(true, existing.canSaveChanges.value)
        existing.resetConfigurationAndPassword()
        // Reset restores the saved host, not the edited one.
        assertEquals("smtp.example.com", vm.host.value)
    }

    @Test
    fun `with settings from the server, unticking the saved password and leaving the field empty can be saved to clear it`() {
        val stored = SmtpConfiguration(vm.encryption.value, "smtp.example.com", 465, "mailer", "")
        // Loaded settings give an existing configuration at once, equal to the stored one.
        val loaded = SmtpSettingsVm(ctx, SmtpSettings(true, stored), { c, p -> enabled.add(c to p) }, {})
        val existing = loaded.existingConfigurationVm.value!!
        assertEquals(false, existing.canSaveChanges.value)

        // Unticking the saved password while the field stays empty counts as a change.
        existing.useSavedPassword.value = false

        assertEquals(true, existing.canSaveChanges.value)
        loaded.saveOrUpdate()
        // The stored configuration is sent again with an empty password.
        assertEquals(listOf<Pair<SmtpConfiguration, String?>>(stored to ""), enabled)
    }

    @Test
    fun `a port that is not a number is refused before anything is sent`() {
        vm.host.value = "smtp.example.com"
        vm.portAsStr.value = "twenty-five"

        // The parse failure reaches ctx.handleFailure, which rethrows it, and the save callback is
        // never called.
        assertThrows<RpcException> { vm.saveOrUpdate() }
        assertTrue(enabled.isEmpty())
    }
}
