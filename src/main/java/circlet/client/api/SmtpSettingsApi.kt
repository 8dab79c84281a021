/*
 * Declares remote calls to read, enable or disable SMTP settings, with companion checks for the
 * port and host values.
 */
package circlet.client.api

import circlet.platform.api.Api

@ApiService(name = "SmtpSettings", importance = ServiceImportance.Secondary)
interface SmtpSettingsApi : Api {

    @CallSignature
    suspend fun getSettings(): SmtpSettings?

    @CallSignature
    suspend fun enable(configuration: SmtpConfiguration, password: String?)

    @CallSignature
    suspend fun disable()

    companion object {
        private const val MAX_PORT_NUMBER = 65535

        // Returns null when the port passes: 0 or 65536 yield the message, while 1 or 65535 yield
        // null.
        fun portWithinRangeValidation(port: Int): String? = if (port !in 1..MAX_PORT_NUMBER) "Port should be within range 1 .. $MAX_PORT_NUMBER" else null

        fun hostValidation(host: String): String? = if (host.isEmpty()) "Host should not be empty" else null
    }
}
