/*
 * Reloads, in parallel, each given container whose children the tree model has cached. It then
 * refreshes the model's nodes and fires foldersUpdatedSignal with all the given containers.
 */
package circlet.documents

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun DocumentsTreeVM.updateFolders(folderKeys: Set<DocumentsTreeItem.ItemsContainer>) {
    coroutineScope {
        folderKeys.forEach { folderItem ->
            if (asyncModel.isCached(folderItem as? DocumentsTreeItem)) {
                launch {
                    if (log.isDebugEnabled) {
                        log.debug("updatedFolders.debounce: (folder as? DocumentsTreeItem)?.key = ${(folderItem as? DocumentsTreeItem)?.key}, name = ${(folderItem as? DocumentsTreeItem)?.name?.value}")
                    }
                    asyncModel.updateNode(folderItem as? DocumentsTreeItem)
                }
            }
        }
    }
    // This runs only after coroutineScope has waited for every launched reload.
    asyncModel.nodes.repeat()
    foldersUpdatedSignal.fire(folderKeys)
}
