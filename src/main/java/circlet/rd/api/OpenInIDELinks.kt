package circlet.rd.api

/**
 * Where to open a dev environment in a desktop IDE: the redirect link, if any, and the client downloads.
 */
data class OpenInIDELinks(
    val redirectUrl: String?,
    val downloadUrls: ClientDownloadLinks
)
