package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver

/**
 * Called with updated folders. Reports each folder's ref and whether its id is already present in the folders map.
 */
internal class PersonalDocumentsTreeDataProviderLoadSharedWithMeChildrenClosure2x3x1x1(
    private val onFolderUpdate: (Ref<DocumentFolder>, containsFolderId: Boolean) -> Unit,
    private val provider: PersonalDocumentsTreeDataProvider,
    private val foldersMap: Map<String, DocumentFolder>
) : suspend (List<DocumentFolder>) -> Unit {
    /**
     * Runs the callback once per folder in list order, and an empty list triggers no callback. The
     * flag reflects the map passed in at construction, not folders seen earlier in this list.
     */
    override suspend fun invoke(foldersNew: List<DocumentFolder>) = foldersNew.forEach { folderNew ->
        // Builds the ref directly from the record's id and arena id
        val thisToRef = folderNew as ARecord
        // The client's arena resolves the ref, so the ref is tied to that client's cache.
        val resolver: RefResolver = provider.client.arena
        onFolderUpdate(Ref(thisToRef.id, thisToRef.arenaId, resolver), foldersMap.containsKey(folderNew.id))
    }
}
