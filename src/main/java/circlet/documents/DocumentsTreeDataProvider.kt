/*
 * Describes where the documents tree gets its data and its permission checks. It provides the root
 * and shared-with-me nodes, loads children lazily, and turns folder or document references into
 * tree items. It also gives parent lookup and folder and document permission checkers. It inherits
 * search from DocumentsSearchDataProvider, which is the interface the search view model calls.
 */
package circlet.documents

import circlet.client.api.Document
import circlet.client.api.DocumentFolder
import circlet.client.api.documents.DocumentsSearchHighlights
import circlet.common.documents.DocumentPermissionChecker
import circlet.common.documents.FolderPermissionChecker
import circlet.platform.api.Ref

interface DocumentsTreeDataProvider : DocumentsSearchDataProvider  {
    val rootFolderItem: DocumentsTreeItem.RootFolder

    /**
     * Both the item and the result may be null. The optional callback receives a folder reference
     * and a nullable Boolean.
     */
    suspend fun loadChildren(item: DocumentsTreeItem?, onFolderUpdate: ((Ref<DocumentFolder>, Boolean?) -> Unit)? = null): List<DocumentsTreeItem>?

    fun getFolderItem(
        folderRef: Ref<DocumentFolder>,
        initialGrantedRights: List<String>? = null,
        highlights: DocumentsSearchHighlights? = null
    ): DocumentsTreeItem.Folder?

    fun getDocumentItem(
        documentRef: Ref<Document>,
        initialGrantedRights: List<String>? = null,
        highlights: DocumentsSearchHighlights? = null
    ): DocumentsTreeItem.Document?

    val sharedWithMeItem: DocumentsTreeItem.SharedWithMe

    fun getParentItem(item: DocumentsTreeItem): DocumentsTreeItem.ItemsContainer?

    fun DocumentFolder.toPermissionsChecker(initialGrantedRights: List<String>? = null): FolderPermissionChecker

    /** The same checker, with the folder passed in. */
    fun toPermissionsChecker(folder: DocumentFolder): FolderPermissionChecker = folder.toPermissionsChecker()

    /**
     * Mirrors the folder checker extension and takes optional initial granted rights.
     */
    fun Document.toPermissionsChecker(initialGrantedRights: List<String>? = null): DocumentPermissionChecker
}
