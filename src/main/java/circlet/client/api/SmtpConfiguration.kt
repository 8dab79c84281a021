/*
 * Groups SMTP host, port, encryption, login name and sender address in one value.
 */
package circlet.client.api

data class SmtpConfiguration(
    val encryption: EmailProtocolEncryption,
    val host: String,
    val port: Int,
    val username: String,
    val fromAddress: String
)
