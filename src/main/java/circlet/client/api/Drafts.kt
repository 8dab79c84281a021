/*
 * Provides extension helpers for documents and folders. They unwrap required container and body
 * info, build folder identifiers and an items ref, resolve a text body's type, name body types for
 * display, and read a text document's unfurls from its attachments.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.api.Unfurl

/**
 * Throws NullPointerException when containerInfo is null, via the private !! helper.
 */
fun DocumentFolder.getContainerInfo(): DocumentContainerInfo =
    asNotNullableOpenHierarchyInstance(containerInfo)

/**
 * The items ref reuses the folder's id and takes its arena id from
 * DocumentFolderItems.constructArenaId.
 */
fun DocumentFolder.toExtItemsRef(refResolver: RefResolver): Ref<DocumentFolderItems> =
    let { Ref(it.id, DocumentFolderItems.constructArenaId(it.id), refResolver) }

val Ref<DocumentFolder>.identifier: FolderIdentifier.Id
    get() = FolderIdentifier.Id(id)

val DocumentFolder.identifier: FolderIdentifier.Id
    get() = FolderIdentifier.Id(id)

fun Document.getContainerInfo(): DocumentContainerInfo =
    asNotNullableOpenHierarchyInstance(containerInfo)

fun Document.getBodyInfo(): DocumentBodyInfo =
    asNotNullableOpenHierarchyInstance(bodyInfo)

/**
 * Uses textType first, then the type of the resolved text document; if both are missing it throws
 * IllegalStateException.
 */
fun TextDocumentBodyInfo.getTextType(refResolver: RefResolver): DraftDocumentType =
    textType ?: textDocument?.resolveWith(refResolver)?.type ?: throw IllegalStateException("text type should has been specified")

/**
 * The when is an exhaustive expression over the three body types, so adding a body type requires a
 * branch here.
 */
fun DocumentBodyType.displayName() = when (this) {
    DocumentBodyType.TEXT -> "Text"
    DocumentBodyType.CHECKLIST -> "Checklist"
    DocumentBodyType.FILE -> "File"
}

val TextDocument.unfurls: List<Unfurl>
    get() = unfurls(attachments)

// Fails if the value is null
private inline fun <T> asNotNullableOpenHierarchyInstance(value: T?): T = value!!
