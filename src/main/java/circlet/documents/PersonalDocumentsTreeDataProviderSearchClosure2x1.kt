/*
 * Wraps one search as a suspend function that takes a coroutine scope and forwards the captured
 * query, body and folder flags, and batch info to the personal-documents API. It returns the
 * resulting batch of folder items for the current profile.
 */
package circlet.documents

import circlet.client.api.FolderIdentifier
import circlet.client.api.ProfileIdentifier
import circlet.client.api.documents.DocumentFolderItem
import circlet.client.api.impl.personalDocuments
import kotlinx.coroutines.CoroutineScope
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * Searches the current user's personal document items, starting at the given folder or at the root.
 */
internal class PersonalDocumentsTreeDataProviderSearchClosure2x1(
    private val provider: PersonalDocumentsTreeDataProvider,
    private val folder: FolderIdentifier?,
    private val text: String,
    private val includeBody: Boolean,
    private val foldersOnly: Boolean,
    private val batchInfo: BatchInfo
) : suspend (CoroutineScope) -> Batch<DocumentFolderItem> {
    /**
     * A null folder becomes FolderIdentifier.Root. The given batchInfo is passed on unchanged, so
     * the caller picks which page comes back.
     */
    override suspend fun invoke(scope: CoroutineScope): Batch<DocumentFolderItem> = provider.client.api.personalDocuments().searchFolderItems(
        ProfileIdentifier.Me, folder ?: FolderIdentifier.Root, text, includeBody, foldersOnly, batchInfo
    )
}
