package circlet.documents

import circlet.client.api.FolderIdentifier
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * Searches documents and folders for DocumentsSearchVM. A null folder searches from the root.
 */
interface DocumentsSearchDataProvider {
    /**
     * Results come one batch at a time, as [batchInfo] asks.
     */
    suspend fun search(
        text: String,
        folder: FolderIdentifier?,
        includeBody: Boolean,
        foldersOnly: Boolean,
        batchInfo: BatchInfo
    ): Batch<DocumentsTreeItem>
}
