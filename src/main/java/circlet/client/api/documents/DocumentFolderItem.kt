package circlet.client.api.documents

import circlet.client.api.DocumentFolder
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * An entry of a folder listing: a sub-folder or a document.
 */
@ApiSerializable
sealed class DocumentFolderItem {
    data class Folder(val folder: Ref<DocumentFolder>) : DocumentFolderItem()

    /**
     * Fully qualified because the nested class Document would otherwise shadow
     * circlet.client.api.Document.
     */
    data class Document(val document: Ref<circlet.client.api.Document>) : DocumentFolderItem()
}
