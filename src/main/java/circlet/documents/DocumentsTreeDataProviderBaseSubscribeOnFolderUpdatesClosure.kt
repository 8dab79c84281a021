/*
 * Callback that turns one updated folder into a reference bound to the client's arena and hands it
 * to onFolderUpdate with a null force flag.
 */
package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient

internal class DocumentsTreeDataProviderBaseSubscribeOnFolderUpdatesClosure(
    private val onFolderUpdate: (folderRef: Ref<DocumentFolder>, forceUpdate: Boolean?) -> Unit,
    private val client: KCircletClient
) : (DocumentFolder) -> Unit {
    override fun invoke(it: DocumentFolder) {
        onFolderUpdate(Ref(it.id, it.arenaId, client.arena), null)
    }
}
