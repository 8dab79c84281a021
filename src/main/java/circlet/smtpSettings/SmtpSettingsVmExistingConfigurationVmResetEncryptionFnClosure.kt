/*
 * Selector that returns the encryption of the given configuration, with a nullable result type.
 */
package circlet.smtpSettings

import circlet.client.api.EmailProtocolEncryption
import circlet.client.api.SmtpConfiguration

internal object SmtpSettingsVmExistingConfigurationVmResetEncryptionFnClosure : (SmtpConfiguration) -> EmailProtocolEncryption? {
    override fun invoke(receiver: SmtpConfiguration): EmailProtocolEncryption? = receiver.encryption
}
