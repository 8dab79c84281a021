package circlet.documents

import circlet.client.api.Document
import circlet.client.api.DocumentContainerInfo
import circlet.client.api.DocumentFolder
import circlet.client.api.DocumentRecordPermissionsChecker
import circlet.client.api.FolderRecordPermissionsChecker
import circlet.client.api.PersonalDocumentContainerInfo
import circlet.client.api.TD_MemberProfile
import circlet.client.api.resolveWith
import circlet.common.documents.DocumentPermissionChecker
import circlet.common.documents.FolderPermissionChecker
import circlet.common.documents.FolderPermissions
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.client.resolve

/**
 * Given rights replace the folder's own granted rights; null keeps the folder's.
 */
internal fun DocumentFolder.permissionsChecker(refResolver: RefResolver, initialGrantedRights: List<String>? = null): FolderPermissionChecker =
    FolderRecordPermissionsChecker(this, refResolver, initialGrantedRights ?: grantedRights)

/**
 * As for folders, given rights replace the document's own and null keeps them. This checker also
 * takes the current member.
 */
internal fun Document.permissionsChecker(
    meRef: Ref<TD_MemberProfile>,
    refResolver: RefResolver,
    initialGrantedRights: List<String>? = null
): DocumentPermissionChecker =
    DocumentRecordPermissionsChecker(this, meRef, refResolver, initialGrantedRights ?: grantedRights)

/**
 * The root folder of a container is the one without a parent.
 */
internal fun isRootFolder(folder: DocumentFolder): Boolean = folder.parent == null

/**
 * Resolves the reference before testing for a parent.
 */
internal fun isRootFolder(folder: Ref<DocumentFolder>): Boolean = isRootFolder(folder.resolve())

/**
 * True for a folder in the personal container of another member: it reaches the current member
 * only by being shared.
 */
internal fun DocumentFolder.isInPersonalSharedWithMe(meRef: Ref<TD_MemberProfile>, refResolver: RefResolver): Boolean =
    containerInfo.isPersonalOfOther(meRef)

/**
 * refResolver is not read; only the container's owner decides.
 */
internal fun Document.isInPersonalSharedWithMe(meRef: Ref<TD_MemberProfile>, refResolver: RefResolver): Boolean =
    containerInfo.isPersonalOfOther(meRef)

/**
 * A null container, or one of another kind, gives false; so does the member's own personal
 * container.
 */
private fun DocumentContainerInfo?.isPersonalOfOther(meRef: Ref<TD_MemberProfile>): Boolean =
    this is PersonalDocumentContainerInfo && owner.id != meRef.id

/**
 * The nearest folder above the document that the current member may view, or null.
 */
internal fun firstAccessibleParent(document: Document, refResolver: RefResolver): Ref<DocumentFolder>? =
    document.folderRef?.let { firstAccessibleFolder(it, refResolver) }

internal fun firstAccessibleParent(folder: DocumentFolder, refResolver: RefResolver): Ref<DocumentFolder>? =
    folder.parent?.let { firstAccessibleFolder(it, refResolver) }

private fun firstAccessibleFolder(start: Ref<DocumentFolder>, refResolver: RefResolver): Ref<DocumentFolder>? {
    // The start folder is tested first, then each parent going up.
    var current: Ref<DocumentFolder>? = start
    while (current != null) {
        val folder = current.resolveWith(refResolver)
        if (FolderPermissions.canView(folder.permissionsChecker(refResolver))) return current
        // After the top folder, whose parent is null, the loop ends and null is returned when no
        // folder is viewable.
        current = folder.parent
    }
    return null
}

/**
 * The chain of folders from the top of the container down to the given folder, the folder
 * included; null when a folder of the chain is not known to the resolver.
 */
internal fun parentToChild(folder: Ref<DocumentFolder>, refResolver: RefResolver): List<Ref<DocumentFolder>>? {
    // Built child first, then reversed: from b under root > a > b it collects [b, a, root] and
    // returns [root, a, b].
    val chain = ArrayList<Ref<DocumentFolder>>()
    var current: Ref<DocumentFolder>? = folder
    while (current != null) {
        chain.add(current)
        // One unknown link drops the whole chain rather than returning part of it.
        current = (refResolver.resolveRef(current) ?: return null).parent
    }
    return chain.reversed()
}

/**
 * Folders in the order of their names, ignoring case.
 */
internal fun List<Ref<DocumentFolder>>.sortedFolders(): List<Ref<DocumentFolder>> =
    sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.resolve().name })

/**
 * Documents in the order of their titles, ignoring case.
 */
internal fun List<Ref<Document>>.sortedDocuments(): List<Ref<Document>> =
    sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.resolve().notEmptyTitle() })
