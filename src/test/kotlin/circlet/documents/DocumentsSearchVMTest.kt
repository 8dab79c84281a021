/*
 * Builds a DocumentsSearchVM over a search field and a recording data provider, types into the
 * field and waits for the provider to be called. The provider stores each text it gets and
 * completes a deferred with the folder it was asked to search, so the test can await the
 * asynchronous search instead of polling. The current item is the shared-with-me section, so the
 * search is expected to target FolderIdentifier.SharedWithMe.
 */
package circlet.documents

import circlet.client.api.DraftsLocation
import circlet.client.api.FolderIdentifier
import circlet.client.api.ProjectDocumentsLocation
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batch.emptyBatch
import runtime.reactive.property
import runtime.x.XSearchFieldVMImpl
import stubs.server.StubServer
import kotlin.test.Test
import kotlin.test.assertEquals

class DocumentsSearchVMTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource { override suspend fun token() = TokenInfo(token) })

    private val searches = ArrayList<String>()
    /**
     * complete only takes effect once, so the awaited folder is that of the first search.
     */
    private val searched = CompletableDeferred<FolderIdentifier?>()
    private val provider = object : DocumentsSearchDataProvider {
        override suspend fun search(text: String, folder: FolderIdentifier?, includeBody: Boolean, foldersOnly: Boolean, batchInfo: BatchInfo): Batch<DocumentsTreeItem> {
            searches.add(text)
            searched.complete(folder)
            return emptyBatch()
        }
    }
    private val sharedWithMe = DocumentsTreeItem.SharedWithMe(lifetime, property(DraftsLocation("/drafts")), property(ProjectDocumentsLocation("/p/x/documents")))

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `a query searches the current folder with the corrected text`() = runBlocking(ui) {
        val field = XSearchFieldVMImpl(lifetime)
        // The corrector trims the text, so " specs " should reach the provider as "specs". The VM
        // is not kept in a variable; the test reaches it only through the field it was given.
        DocumentsSearchVM(lifetime, client, provider, field, property(sharedWithMe), textCorrector = { it.trim() })

        field.value = " specs "

        // The timeout keeps the test from hanging if no search ever starts.
        assertEquals(FolderIdentifier.SharedWithMe, withTimeout(10_000) { searched.await() })
        assertEquals(listOf("specs"), searches)
    }
}
