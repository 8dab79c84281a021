/*
 * Pairs an on/off flag with the SMTP configuration it governs.
 */
package circlet.client.api

@ApiClass(name = "SmtpSettings")
data class SmtpSettings(val isEnabled: Boolean, val configuration: SmtpConfiguration)
