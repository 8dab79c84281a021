/*
 * Builds the tree of the member's personal documents for a tree view, loading one level at a time.
 * loadChildren is the entry point: the root (or a null item) gives the root folder's children,
 * optionally followed by the shared-with-me node; that node lists what others shared; a folder
 * delegates to the base class's loadFolderChildren; a document has no children. getSubfolders and
 * getDocuments both read the folder's DocumentFolderItems from the client arena. search runs the
 * query in a coroutine scope and turns each hit into a tree item.
 */
package circlet.documents

import circlet.client.api.Document
import circlet.client.api.DocumentFolder
import circlet.client.api.DocumentFolderItems
import circlet.client.api.DocumentsLocation
import circlet.client.api.DocumentsTabsLocation
import circlet.client.api.FolderIdentifier
import circlet.client.api.Navigator
import circlet.client.api.ProfileIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.documents.DocumentFolderItem
import circlet.client.api.impl.personalDocuments
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.platform.client.resolveOrFetch
import kotlinx.coroutines.coroutineScope
import libraries.coroutines.extra.Lifetime
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batch.batchAll
import runtime.reactive.Property
import runtime.reactive.property

/**
 * The tree of the member's own documents: the folders under [rootFolderRef], and a "Shared with me"
 * section with what others shared with the member, shown when something is shared or when
 * [showSharedWithMeWithoutFolders] is set.
 */
class PersonalDocumentsTreeDataProvider(
    lifetime: Lifetime,
    meRef: Ref<TD_MemberProfile>,
    includeDocuments: Boolean,
    client: KCircletClient,
    documentsTabsLocation: Property<DocumentsTabsLocation>,
    rootFolderRef: Ref<DocumentFolder>,
    showSharedWithMeWithoutFolders: Boolean = false
) : DocumentsTreeDataProviderBase(lifetime, meRef, includeDocuments, client, documentsTabsLocation, rootFolderRef) {

    /**
     * Called with this provider on each root load, so the shared-with-me node can appear or
     * disappear between loads.
     */
    private val shouldShowSharedWithMe = PersonalDocumentsTreeDataProviderShouldShowSharedWithMeClosure(showSharedWithMeWithoutFolders, client)

    /**
     * The shared-with-me node opens the plain documents location.
     */
    override val sharedWithMeItem: DocumentsTreeItem.SharedWithMe =
        DocumentsTreeItem.SharedWithMe(lifetime, property(Navigator.documents), documentsTabsLocation)

    /**
     * Every folder maps to the same documents location, whatever the folder.
     */
    override fun getDocumentsLocation(folder: Property<DocumentFolder>): Property<DocumentsLocation> = property(Navigator.documents)

    override suspend fun loadChildren(
        item: DocumentsTreeItem?,
        onFolderUpdate: ((Ref<DocumentFolder>, Boolean?) -> Unit)?
    ): List<DocumentsTreeItem>? = when (item) {
        null, is DocumentsTreeItem.RootFolder -> {
            val children = loadFolderChildren(onFolderUpdate, rootFolderItem.folder)
            // The shared-with-me node always comes last, after the root's folders and documents.
            if (shouldShowSharedWithMe(this)) children + sharedWithMeItem else children
        }
        is DocumentsTreeItem.SharedWithMe -> loadSharedWithMeChildren(onFolderUpdate)
        is DocumentsTreeItem.Folder -> loadFolderChildren(onFolderUpdate, item.folder)
        is DocumentsTreeItem.Document -> null
    }

    private suspend fun loadSharedWithMeChildren(onFolderUpdate: ((Ref<DocumentFolder>, Boolean?) -> Unit)?): List<DocumentsTreeItem> {
        // Only the data of the returned batch is kept; the paging fields are ignored.
        val items = client.api.personalDocuments().listSharedWithMe(ProfileIdentifier.Me, !includeDocuments, null, null, null, batchAll).data
        val folders = items.filterIsInstance<DocumentFolderItem.Folder>().map { it.folder }
        val documents = items.filterIsInstance<DocumentFolderItem.Document>().map { it.document }
        if (onFolderUpdate != null) {
            // Grouping by id means a folder listed twice is subscribed only once, the last entry
            // winning.
            val foldersMap = folders.map { it.resolve() }.associateBy { it.id }
            // a changed shared folder is reported as a change of the shared-with-me section
            foldersMap.values.forEach { folder ->
                subscribeToFolderArenaUpdate(lifetime, client, folder,
                    PersonalDocumentsTreeDataProviderLoadSharedWithMeChildrenClosure2x3x1x1(onFolderUpdate, this, foldersMap))
            }
        }
        // Folders come before documents, each group sorted by name ignoring case; entries for
        // which getFolderItem or getDocumentItem return null are left out.
        return folders.sortedFolders().mapNotNull { getFolderItem(it) } +
            documents.sortedDocuments().mapNotNull { getDocumentItem(it) }
    }

    /**
     * Wraps the whole list as one batch with an empty next key, for example three subfolders give
     * Batch("", 3, list).
     */
    override suspend fun getSubfolders(folder: FolderIdentifier): Batch<Ref<DocumentFolder>> =
        folderItems(folder).folders.let { Batch("", it.size, it) }

    override suspend fun getDocuments(folder: FolderIdentifier): Batch<Ref<Document>> =
        folderItems(folder).documents.let { Batch("", it.size, it) }

    /** The sub-folders and documents kept beside the folder (the root folder for [FolderIdentifier.Root]). */
    private suspend fun folderItems(folder: FolderIdentifier): DocumentFolderItems {
        // Any identifier other than an Id, such as Root, falls back to the root folder's id.
        val folderId = (folder as? FolderIdentifier.Id)?.id ?: rootFolderItem.folder.value.id
        return Ref<DocumentFolderItems>(folderId, DocumentFolderItems.constructArenaId(folderId), client.arena).resolveOrFetch()
    }

    override suspend fun search(
        text: String,
        folder: FolderIdentifier?,
        includeBody: Boolean,
        foldersOnly: Boolean,
        batchInfo: BatchInfo
    ): Batch<DocumentsTreeItem> {
        val found = coroutineScope(PersonalDocumentsTreeDataProviderSearchClosure2x1(this, folder, text, includeBody, foldersOnly, batchInfo))
        // The next key and total count are copied from the search batch, so they stay the same
        // even when some hits are dropped from the data.
        return Batch(found.next, found.totalCount, found.data.mapNotNull { item ->
            when (item) {
                is DocumentFolderItem.Folder -> getFolderItem(item.folder)
                is DocumentFolderItem.Document -> getDocumentItem(item.document)
            }
        })
    }
}
