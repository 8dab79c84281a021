package circlet.smtpSettings

import circlet.client.api.EmailProtocolEncryption
import circlet.client.api.SmtpConfiguration
import circlet.client.api.SmtpSettings

private val DEFAULT_CONFIGURATION = SmtpConfiguration(EmailProtocolEncryption.NONE, "", 25, "", "")

/**
 * Null settings count as disabled.
 */
private fun SmtpSettings?.isConfigurationEnabled() = this?.isEnabled ?: false

/**
 * Null settings fall back to no encryption, empty strings and port 25.
 */
internal val SmtpSettings?.currentOrDefaultConfig: SmtpConfiguration
    get() = if (this == null) DEFAULT_CONFIGURATION else configuration
