/*
 * Email connection encryption modes: STARTTLS, TLS from the moment of connecting, or none.
 */
package circlet.client.api

enum class EmailProtocolEncryption {
    STARTTLS,
    SSL_OR_TLS_UPON_CONNECTION,
    NONE
}
