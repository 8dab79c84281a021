/*
 * Callable that resolves the captured document reference and returns that document's folder
 * reference, or null when it has none.
 */
package circlet.documents

import circlet.client.api.Document
import circlet.client.api.DocumentFolder
import circlet.platform.api.Ref
import circlet.platform.client.resolve

internal class DocumentsTreeDataProviderBaseGetFolderItemsDocumentsClosure2x1x1(private val documentRef: Ref<Document>) : () -> Ref<DocumentFolder>? {
    override fun invoke(): Ref<DocumentFolder>? = documentRef.resolve().folderRef
}
