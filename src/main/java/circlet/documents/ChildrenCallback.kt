/*
 * Works out which tree containers must be loaded again after the data provider reports a folder
 * change. One instance is made for each opened node and passed to loadChildren. When it is called,
 * it adds entries to the shared updatedFolders set, which DocumentsTreeVM debounces and then
 * reloads. A null entry in that set stands for the top of the tree.
 */
package circlet.documents

import circlet.client.api.DocumentContainerType
import circlet.client.api.DocumentFolder
import circlet.client.api.getContainerInfo
import circlet.common.documents.FolderPermissions
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import runtime.reactive.MutableProperty

internal class ChildrenCallback(
        private val updatedFolders: MutableProperty<Set<DocumentsTreeItem.ItemsContainer?>>,
        private val treeDataProvider: DocumentsTreeDataProvider,
        private val folderItem: DocumentsTreeItem?
) : (Ref<DocumentFolder>?, Boolean?) -> Unit {

    override fun invoke(folder: Ref<DocumentFolder>?, updatesSharedWithMe: Boolean?) {
        val findItem = (folder?.let {
            treeDataProvider.getFolderItem(folder)
        })

        // A shared-with-me change always adds the shared-with-me item, and adds the changed folder
        // only when it is the node this callback was made for.
        if (updatesSharedWithMe == true) {
            updatedFolders.value = updatedFolders.value + treeDataProvider.sharedWithMeItem
            if (findItem != null && findItem.key == folderItem?.key) {
                updatedFolders.value = updatedFolders.value + findItem
            }
        } else {
            // If no folder was reported and this callback belongs to the top (folderItem null),
            // null == null holds, so null is added and the top is reloaded.
            if (findItem?.key == folderItem?.key) {
                updatedFolders.value = updatedFolders.value + findItem
            }
            log.debug("#### it = ${folder?.resolve()?.name ?: "null"}")

            val parent = folder?.resolve()?.parent
            if (folder == null || parent == null) {
                log.debug("#### parent is null")
            } else {
                val canViewFolder = FolderPermissions.canView(treeDataProvider.toPermissionsChecker(folder.resolve()))
                val canViewParent = FolderPermissions.canView(treeDataProvider.toPermissionsChecker(parent.resolve()))
                log.debug("#### parent = ${parent.resolve().name}, canViewFolder=$canViewFolder, canViewParent=$canViewParent")

                // If the member can't view the folder or its parent, the change is put on the
                // nearest ancestor they can view, found by firstAvailableParent.
                if (!canViewParent || !canViewFolder) {
                    val nearest = DocumentsTreeVM.firstAvailableParent(folder, treeDataProvider)
                    if (nearest != null) {
                        val nearestTreeDataProvider = treeDataProvider.getFolderItem(nearest)
                        updatedFolders.value = updatedFolders.value + nearestTreeDataProvider
                        log.debug("#### Added ${nearestTreeDataProvider?.name?.value}")
                    } else if (treeDataProvider.toPermissionsChecker(parent.resolve()).isContainerAccessible) {
                        val containerInfo = parent.resolve().getContainerInfo()
                        val isProjectBook = containerInfo.type == DocumentContainerType.ProjectBook
                        if (isProjectBook) {
                            // a null entry stands for the project book container
                            updatedFolders.value = updatedFolders.value + null
                            log.debug("#### Added null")
                        }
                    }
                }
            }
        }
    }
}
