/*
 * Bundles a list of client download links with a nullable fallback URL and title.
 */
package circlet.rd.api

data class ClientDownloadLinks(
        val links: List<ClientDownloadLink>,
        val fallbackUrl: String?,
        val downloadUrlsTitle: String?
)
