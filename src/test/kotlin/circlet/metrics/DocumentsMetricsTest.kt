/*
 * Checks the events that the documents metrics helpers send. A Metrics instance reports to a
 * collector that pushes each request into an unbounded channel. next blocks for up to ten seconds
 * for the following request and expects it to carry exactly one event. The lifetime is ended after
 * each test.
 */
package circlet.metrics

import circlet.client.api.metrics.DocumentsOrigin
import circlet.client.api.metrics.DocumentsSearchFilter
import circlet.client.api.metrics.DocumentsTab
import circlet.client.api.metrics.sendDocumentsStar
import circlet.client.api.metrics.sendSearchFilterAdded
import circlet.common.star.StarredItemKind
import circlet.platform.metrics.api.MetricsCollector
import circlet.platform.metrics.api.MetricsEventData
import circlet.platform.metrics.api.MetricsRequest
import circlet.platform.metrics.product.Metrics
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class DocumentsMetricsTest {
    private val lifetime = LifetimeSource()
    private val sent = Channel<MetricsRequest>(Channel.UNLIMITED)
    private val metrics = Metrics(lifetime, object : MetricsCollector {
        override suspend fun report(request: MetricsRequest) {
            sent.send(request)
        }
    })

    /**
     * single fails if a request carries more or fewer than one event, and withTimeout ends the
     * wait after ten seconds.
     */
    private fun next(): MetricsEventData = runBlocking { withTimeout(10_000) { sent.receive() } }.events.single()

    @AfterEach
    fun stop() = lifetime.terminate()

    @Test
    fun `an added search filter is reported in the documents group with its tab and filter`() {
        metrics.sendSearchFilterAdded(DocumentsTab.FOLDERS, DocumentsSearchFilter.AUTHOR)

        // The tab and the filter are sent by their enum names.
        assertEquals(MetricsEventData("documents", 18, "documents-search-filter", mapOf("tab" to "FOLDERS", "filter" to "AUTHOR")), next())
    }

    @Test
    fun `only stars of documents and folders are reported, the tab only when known`() {
        // A star on a Project is expected to produce no event at all.
        metrics.sendDocumentsStar(DocumentsOrigin.TREE, StarredItemKind.Project, DocumentsTab.ALL)
        metrics.sendDocumentsStar(DocumentsOrigin.UNFURL, StarredItemKind.DocumentFolderSubscription)

        // The UNFURL call passes no tab, so tab is sent as null.
        assertEquals(MetricsEventData("documents", 18, "folder-subscribe-star", mapOf("origin" to "UNFURL", "tab" to null)), next())
        // No second request is queued, which shows that the Project star was dropped.
        assertEquals(true, sent.isEmpty)
    }
}
