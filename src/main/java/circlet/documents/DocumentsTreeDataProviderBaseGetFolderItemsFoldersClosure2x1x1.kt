/*
 * Callable that resolves the captured folder reference and returns its parent reference, which is
 * null for a top folder.
 */
package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.platform.api.Ref
import circlet.platform.client.resolve

internal class DocumentsTreeDataProviderBaseGetFolderItemsFoldersClosure2x1x1(private val folderRef: Ref<DocumentFolder>) : () -> Ref<DocumentFolder>? {
    override fun invoke(): Ref<DocumentFolder>? = folderRef.resolve().parent
}
