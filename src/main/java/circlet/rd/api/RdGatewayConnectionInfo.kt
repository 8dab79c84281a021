/*
 * Bundles an original link with its relay link, relay auth data and version.
 */
package circlet.rd.api

data class RdGatewayConnectionInfo(
    val originalLink: String,
    val relayLink: String,
    val relayAuthData: String,
    val version: String
)
