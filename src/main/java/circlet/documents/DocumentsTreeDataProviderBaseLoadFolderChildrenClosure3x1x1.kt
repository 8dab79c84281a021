/*
 * Suspend callback that reports each folder in the given list to onFolderUpdate as a reference
 * bound to the provider client's arena, passing null as the invalidate flag, so an empty list
 * triggers no call.
 */
package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.platform.api.Ref

internal class DocumentsTreeDataProviderBaseLoadFolderChildrenClosure3x1x1(private val onFolderUpdate: (folder: Ref<DocumentFolder>, doInvalidate: Boolean?) -> Unit, private val provider: DocumentsTreeDataProviderBase) : suspend (List<DocumentFolder>) -> Unit {
    override suspend fun invoke(foldersNew: List<DocumentFolder>) {
        foldersNew.forEach {
            onFolderUpdate(Ref(it.id, it.arenaId, provider.client.arena), null)
        }
    }
}
