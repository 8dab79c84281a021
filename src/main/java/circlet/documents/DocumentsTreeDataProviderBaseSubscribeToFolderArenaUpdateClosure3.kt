/*
 * Callback that removes the captured folder's arena id from the provider's arenasWithListeners
 * value.
 */
package circlet.documents

import circlet.client.api.DocumentFolder

internal class DocumentsTreeDataProviderBaseSubscribeToFolderArenaUpdateClosure3(private val provider: DocumentsTreeDataProviderBase, private val folder: DocumentFolder) : () -> Unit {
    override fun invoke() {
        provider.arenasWithListeners.value -= folder.arenaId
    }
}
