/*
 * Builds the items of a documents tree (the root folder, subfolders and, when includeDocuments is
 * set, documents), each paired with a reactive location, the tabs location and a reactive
 * permission checker. Subclasses supply the raw child lists through getSubfolders and
 * getDocuments. getFolderItems fetches both concurrently, drops items that belong deeper in the
 * tree, sorts them and wraps them as items. loadFolderChildren also hooks the folder's first
 * change and live updates of its arena, and arenasWithListeners stops a second folder in an
 * already tracked arena from adding another arena listener. getParentItem walks up to the first
 * accessible parent folder, or falls back to sharedWithMeItem.
 */
package circlet.documents

import circlet.client.api.Document
import circlet.client.api.DocumentFolder
import circlet.client.api.DocumentsLocation
import circlet.client.api.DocumentsTabsLocation
import circlet.client.api.FolderIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.documents.DocumentsSearchHighlights
import circlet.client.api.identifier
import circlet.common.documents.DocumentPermissionChecker
import circlet.common.documents.FolderPermissionChecker
import circlet.platform.api.Ref
import circlet.platform.client.ClientArenaManager
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.platform.client.recordsLive
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitAll
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.async
import runtime.async.backoff
import runtime.batch.Batch
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.derivedWithPrevious
import runtime.reactive.first
import runtime.reactive.forEachWithPrevious
import runtime.reactive.mutableProperty
import runtime.ui

abstract class DocumentsTreeDataProviderBase(override val lifetime: Lifetime,
                                             private val meRef: Ref<TD_MemberProfile>,
                                             protected val includeDocuments: Boolean,
                                             internal val client: KCircletClient,
                                             private val documentsTabsLocation: Property<DocumentsTabsLocation>,
                                             rootFolderRef: Ref<DocumentFolder>) : DocumentsTreeDataProvider, Lifetimed {

    /**
     * Arena ids that already have a live records listener; it is read and extended only in
     * subscribeToFolderArenaUpdate.
     */
    internal val arenasWithListeners: MutableProperty<Set<String>> = mutableProperty(emptySet())
    private val refResolver: ClientArenaManager = client.arena
    private val rootFolderProp: Property<DocumentFolder> = rootFolderRef.property()

    /**
     * Built on first access; getFolderItem reads it to compare ids, so any child load creates it
     * if nothing did earlier.
     */
    override val rootFolderItem: DocumentsTreeItem.RootFolder by lazy {
        DocumentsTreeItem.RootFolder(lifetime, rootFolderProp, getDocumentsLocation(rootFolderProp), documentsTabsLocation,
            folderPermissions(rootFolderProp))
    }

    protected suspend fun loadFolderChildren(
        onFolderUpdate: ((Ref<DocumentFolder>, doNotAddToContainer: Boolean?) -> Unit)?,
        folderProp: Property<DocumentFolder>
    ): List<DocumentsTreeItem> {
        // Only the first change of the folder property is observed, and the hook is set before the
        // children are fetched.
        onFolderUpdate?.let { subscribeOnFolderUpdates(lifetime, folderProp, client, onFolderUpdate) }
        val folder = folderProp.value
        val children = getFolderItems(folder.identifier)
        onFolderUpdate?.let {
            // The arena subscription is made after the children are loaded, and only when a
            // callback was given.
            subscribeToFolderArenaUpdate(lifetime, client, folder,
                DocumentsTreeDataProviderBaseLoadFolderChildrenClosure3x1x1(it, this))
        }
        return children
    }

    protected fun subscribeOnFolderUpdates(
        lifetime: Lifetime,
        folder: Property<DocumentFolder>,
        client: KCircletClient,
        onFolderUpdate: (Ref<DocumentFolder>, doNotAddToContainer: Boolean?) -> Unit
    ) {
        folder.changes.first(lifetime, DocumentsTreeDataProviderBaseSubscribeOnFolderUpdatesClosure(onFolderUpdate, client))
    }

    protected suspend fun subscribeToFolderArenaUpdate(
        lifetime: Lifetime,
        client: KCircletClient,
        folder: DocumentFolder,
        onFoldersUpdated: suspend (List<DocumentFolder>) -> Unit
    ) {
        // Returns early when another folder in the same arena has already installed the listener.
        if (arenasWithListeners.value.contains(folder.arenaId)) return
        // The arena id is recorded as soon as backoff returns the arena, before the live records
        // subscription below is set up.
        backoff(body = DocumentsTreeDataProviderBaseSubscribeToFolderArenaUpdateFoldersArenaClosure(client, folder)).also {
            arenasWithListeners.value = arenasWithListeners.value + folder.arenaId
        }.recordsLive<DocumentFolder>(lifetime).forEachWithPrevious(lifetime,
            DocumentsTreeDataProviderBaseSubscribeToFolderArenaUpdateClosure2(lifetime, onFoldersUpdated))
        // Registers a closure holding this provider and the folder, to run when the lifetime ends.
        lifetime.add(DocumentsTreeDataProviderBaseSubscribeToFolderArenaUpdateClosure3(this, folder))
    }

    override fun getFolderItem(
        folderRef: Ref<DocumentFolder>,
        initialGrantedRights: List<String>?,
        highlights: DocumentsSearchHighlights?
    ): DocumentsTreeItem.Folder? {
        // The root folder is never wrapped as a plain Folder item; returning null lets the
        // mapNotNull calls in getFolderItems skip it.
        if (folderRef.id == rootFolderItem.folder.value.id) return null //TODO remove crunch
        val folderProp = folderRef.property()

        return DocumentsTreeItem.Folder(
            lifetime, folderProp,
            getDocumentsLocation(folderProp),
            documentsTabsLocation,
            folderPermissions(folderProp, initialGrantedRights),
            highlights)
    }

    override fun getDocumentItem(
        documentRef: Ref<Document>,
        initialGrantedRights: List<String>?,
        highlights: DocumentsSearchHighlights?
    ): DocumentsTreeItem.Document? {
        val documentProp = documentRef.property()
        val document = documentProp.value
        val folderRef = document.folderRef
        // A document without a folderRef takes the root folder's location.
        val folderProp = folderRef?.let { folderRef.property() } ?: rootFolderProp

        return DocumentsTreeItem.Document(
            lifetime, documentProp,
            getDocumentsLocation(folderProp),
            documentsTabsLocation,
            documentPermissions(documentProp, initialGrantedRights),
            highlights)
    }

    /**
     * Exceptions thrown here are caught in getFolderItems and treated as an empty list.
     */
    abstract suspend fun getSubfolders(folder: FolderIdentifier): Batch<Ref<DocumentFolder>>

    abstract suspend fun getDocuments(folder: FolderIdentifier): Batch<Ref<Document>>

    @Suppress("UNCHECKED_CAST")
    protected suspend fun getFolderItems(folder: FolderIdentifier): List<DocumentsTreeItem> {
        // Subfolders and documents are requested concurrently on the ui dispatcher; a failure in
        // either yields an empty list for that side only.
        val foldersDeferred = async(lifetime, ui) {
            try {
                getSubfolders(folder).data
            } catch (ex: Exception) {
                //TODO report exception
                emptyList()
            }
        }
        // When documents are excluded, an already completed empty deferred keeps the awaitAll
        // result shaped as two entries, so index 1 stays valid.
        val documentsDeferred = if (includeDocuments) {
            async(lifetime, ui) {
                try {
                    getDocuments(folder).data
                } catch (ex: Exception) {
                    //TODO report exception
                    emptyList()
                }
            }
        } else CompletableDeferred<List<Ref<Document>>>(emptyList())

        // awaitAll returns results in argument order, which the two unchecked casts below depend
        // on: index 0 holds folders and index 1 holds documents.
        val loaded = awaitAll(foldersDeferred, documentsDeferred)
        val loadedFolders = loaded[0] as List<Ref<DocumentFolder>>
        val loadedDocuments = loaded[1] as List<Ref<Document>>
        // Ids of every subfolder returned, used by shouldAddItem to spot items whose parent chain
        // passes through one of them.
        val loadedFoldersIds = loadedFolders.map { it.id }.toSet()

        // Each folder's parent is passed lazily as a closure, and items are sorted before mapping,
        // so the tree order is the sort order.
        val folders = loadedFolders
            .filter { shouldAddItem(folder, loadedFoldersIds, DocumentsTreeDataProviderBaseGetFolderItemsFoldersClosure2x1x1(it)) }
            .sortedFolders()
            .mapNotNull { getFolderItem(it) }
        val documents = loadedDocuments
            .filter { shouldAddItem(folder, loadedFoldersIds, DocumentsTreeDataProviderBaseGetFolderItemsDocumentsClosure2x1x1(it)) }
            .sortedDocuments()
            .mapNotNull { getDocumentItem(it) }
        return folders + documents
    }

    /**
     * Accepts an item at once when its parent is the target folder, or the root when the target is
     * Root. Otherwise it accepts it only if none of the folders that parentToChild gives for its
     * parent is among the loaded folders. For example, if loading A returns subfolder B and a
     * document whose chain includes B, that document is dropped here.
     */
    private fun shouldAddItem(
        targetFolderId: FolderIdentifier,
        loadedFoldersIds: Set<String>,
        itemParentFolder: () -> Ref<DocumentFolder>?
    ): Boolean {
        val parentFolder = itemParentFolder()
        //fast path to check if folder loaded
        if ((targetFolderId is FolderIdentifier.Id && parentFolder?.id == targetFolderId.id)
            || (targetFolderId is FolderIdentifier.Root && parentFolder != null && isRootFolder(parentFolder))) return true

        // An item without a parent, when the target is not matched above, is excluded.
        if (parentFolder == null) return false
        // No chain is available, so the item is excluded.
        val folderParent = parentToChild(parentFolder, client.arena) ?: return false
        return folderParent.map { it.id }.toSet().intersect(loadedFoldersIds).isEmpty()
    }

    /**
     * Documents and folders go up to the first accessible parent folder; the root and the
     * shared-with-me container have no parent.
     */
    override fun getParentItem(item: DocumentsTreeItem): DocumentsTreeItem.ItemsContainer? {
        return when (item) {
            is DocumentsTreeItem.Document -> {
                val documentParent = firstAccessibleParent(item.document.value, refResolver)?.let { getFolderItem(it) }
                // With no accessible parent folder, a document in a personal space shared with the
                // current member goes under sharedWithMeItem; otherwise null.
                documentParent ?: if (item.document.value.isInPersonalSharedWithMe(meRef, refResolver)) sharedWithMeItem else null
            }
            is DocumentsTreeItem.Folder -> {
                val folderParent = firstAccessibleParent(item.folder.value, refResolver)?.let { getFolderItem(it) }
                // Same fallback as for documents, applied to folders.
                folderParent ?: if (item.folder.value.isInPersonalSharedWithMe(meRef, refResolver)) sharedWithMeItem else null
            }
            is DocumentsTreeItem.SharedWithMe -> null
            is DocumentsTreeItem.RootFolder -> null
        }
    }

    abstract fun getDocumentsLocation(folder: Property<DocumentFolder>): Property<DocumentsLocation>

    /**
     * Both checker builders use the client's arena to resolve refs; the document variant also
     * passes the current member.
     */
    override fun DocumentFolder.toPermissionsChecker(initialGrantedRights: List<String>?): FolderPermissionChecker =
        permissionsChecker(refResolver, initialGrantedRights)

    override fun Document.toPermissionsChecker(initialGrantedRights: List<String>?): DocumentPermissionChecker =
        permissionsChecker(meRef, refResolver, initialGrantedRights)

    /**
     * initialGrantedRights is used only for the first computation, while prev has no value; every
     * recomputation after a document change uses null, so only the live document decides.
     */
    protected fun documentPermissions(document: Property<Document>, initialGrantedRights: List<String>?): Property<DocumentPermissionChecker> =
        derivedWithPrevious { prev -> document.live.toPermissionsChecker(initialGrantedRights.takeIf { !prev.hasValue }) }

    /**
     * Same one-time use of initialGrantedRights as documentPermissions; the root folder item
     * passes none.
     */
    protected fun folderPermissions(folder: Property<DocumentFolder>, initialGrantedRights: List<String>? = null): Property<FolderPermissionChecker> =
        derivedWithPrevious { prev -> folder.live.toPermissionsChecker(initialGrantedRights.takeIf { !prev.hasValue }) }
}
