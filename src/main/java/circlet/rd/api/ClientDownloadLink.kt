/*
 * Pairs a client download URL with the platform it targets.
 */
package circlet.rd.api

data class ClientDownloadLink(
    val url: String,
    val platform: Platform
)
