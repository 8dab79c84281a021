// Stand-in for the IDE platform's BrowserUtil (host class, not served by any registry): only the members this
// plug-in calls. The stand-in host has no browser: it opens an address by fetching it with an HTTP GET, following
// redirects as a browser would, so that a sign-in page redirecting to a local address reaches it.
package com.intellij.ide

import com.intellij.openapi.diagnostic.logger
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

object BrowserUtil {
    private val LOG = logger<BrowserUtil>()
    private val client: HttpClient = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.ALWAYS).build()

    @JvmStatic
    fun browse(url: String) {
        browse(URI(url))
    }

    /** Returns at once; the page is fetched in the background and a failure is logged. */
    @JvmStatic
    fun browse(uri: URI) {
        LOG.info("Opening $uri")
        client.sendAsync(HttpRequest.newBuilder(uri).GET().build(), HttpResponse.BodyHandlers.discarding())
            .whenComplete { response, error ->
                if (error != null) LOG.warn("Cannot open $uri", error)
                else LOG.info("Opened $uri: HTTP ${response.statusCode()} at ${response.uri()}")
            }
    }
}
