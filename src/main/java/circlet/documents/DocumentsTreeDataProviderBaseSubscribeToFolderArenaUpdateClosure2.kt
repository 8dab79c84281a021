/*
 * Change listener for a folder list that launches a Ui coroutine on the given lifetime, logs the
 * folders absent from the previous list and passes only those to onFoldersUpdated.
 */
package circlet.documents

import circlet.client.api.DocumentFolder
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.Ui

internal class DocumentsTreeDataProviderBaseSubscribeToFolderArenaUpdateClosure2(private val lifetime: Lifetime, private val onFoldersUpdated: suspend (List<DocumentFolder>) -> Unit) : (List<DocumentFolder>?, List<DocumentFolder>) -> Unit {
    override fun invoke(prev: List<DocumentFolder>?, foldersNew: List<DocumentFolder>) {
        // A null prev marks the first emission, which is skipped with no launch.
        if (prev == null) return
        lifetime.launch(Ui) {
            log.debug { "foldersArena.recordsLive: new folders (${(foldersNew - prev).joinToString { it.name }})" }
            onFoldersUpdated(foldersNew - prev)
        }
    }
}
