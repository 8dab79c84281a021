/*
 * Checks how DocumentsTreeDataProviderBase turns a folder's subfolders into tree items, using a
 * minimal subclass. The subclass's loadChildren goes straight to loadFolderChildren for the root
 * folder, and its getSubfolders returns a fixed list of refs. Folder records are written into the
 * client's local folders arena by optimistic updates, so the refs resolve without any stub reply.
 * The expected result is in name order and leaves out a folder whose parent is also listed.
 */
package circlet.documents

import circlet.client.api.Document
import circlet.client.api.DocumentFolder
import circlet.client.api.DocumentsLocation
import circlet.client.api.DraftsLocation
import circlet.client.api.FolderIdentifier
import circlet.client.api.ProjectDocumentsLocation
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batch.emptyBatch
import runtime.reactive.Property
import runtime.reactive.property
import stubs.server.StubServer
import kotlin.test.Test
import kotlin.test.assertEquals

class DocumentsTreeDataProviderBaseTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource { override suspend fun token() = TokenInfo(token) })

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    private fun folder(id: String, name: String, parent: String?): Ref<DocumentFolder> {
        // The id doubles as the alias. A null parent gives a top folder, and the other fields get
        // an empty rights list and false.
        val record = DocumentFolder(id, name, id, parent?.let { Ref(it, "folders", client.arena) }, null, emptyList(), false, "folders")
        // The arena is looked up with connect = false, and the optimistic update puts the record
        // there so the Ref returned below resolves to it.
        client.arena.lookupArena("folders", connect = false).applyOptimisticUpdate(record)
        return Ref(id, "folders", client.arena)
    }

    private inner class Provider(private val subfolders: List<Ref<DocumentFolder>>) : DocumentsTreeDataProviderBase(
        lifetime, Ref<TD_MemberProfile>("me", "members", client.arena), false, client,
        property(ProjectDocumentsLocation("/p/x/documents")), Ref("root", "folders", client.arena)
    ) {
        /**
         * The three refs come back in the order given, unsorted, with next "3" and a total equal
         * to the list size.
         */
        override suspend fun getSubfolders(folder: FolderIdentifier): Batch<Ref<DocumentFolder>> = Batch("3", subfolders.size, subfolders)
        override suspend fun getDocuments(folder: FolderIdentifier): Batch<Ref<Document>> = emptyBatch()
        override fun getDocumentsLocation(folder: Property<DocumentFolder>): Property<DocumentsLocation> = property(DraftsLocation("/drafts"))
        override val sharedWithMeItem = DocumentsTreeItem.SharedWithMe(lifetime, property(DraftsLocation("/drafts")), property(ProjectDocumentsLocation("/p/x/documents")))
        /**
         * Both arguments are ignored and the root item's folder is always loaded, so
         * loadChildren(null) in the test exercises loadFolderChildren directly.
         */
        override suspend fun loadChildren(item: DocumentsTreeItem?, onFolderUpdate: ((Ref<DocumentFolder>, Boolean?) -> Unit)?) =
            loadFolderChildren(null, rootFolderItem.folder)
        override suspend fun search(text: String, folder: FolderIdentifier?, includeBody: Boolean, foldersOnly: Boolean, batchInfo: BatchInfo) =
            emptyBatch<DocumentsTreeItem>()
    }

    @Test
    fun `a folder lists its subfolders by name and leaves out those that lie under a listed one`() = runBlocking {
        folder("root", "Root", null)
        val specs = folder("specs", "specs", "root")
        val archive = folder("archive", "Archive", "root")
        val old = folder("old", "Old", "archive")

        // old is passed before its parent archive and must still be dropped. The input order
        // specs, old, archive differs from the expected one, so sorting is checked too.
        val children = Provider(listOf(specs, old, archive)).loadChildren(null)

        assertEquals(listOf("Archive", "specs"), children.map { (it as DocumentsTreeItem.Folder).folder.value.name })
    }
}
