package circlet.common.documents

import circlet.common.permissions.CreateDocuments
import circlet.common.permissions.DocumentFolderRight
import circlet.common.permissions.DocumentRight
import circlet.common.permissions.EditDocuments
import circlet.common.permissions.ViewFoldersMetadata

/** What the current user may do with a document folder. */
interface FolderPermissionChecker {
    /**
     * DocumentRight extends this type, so document rights may be checked on a folder too.
     */
    fun hasPermission(right: DocumentFolderRight): Boolean

    /** Whether the right is held in the folder's parent (or its container when it has no parent). */
    fun hasPermissionInParentContext(right: DocumentFolderRight): Boolean

    /**
     * An archived folder can be neither moved nor used as a move target.
     */
    val isArchived: Boolean
    /**
     * Null for a folder without a parent folder.
     */
    val parentFolderChecker: FolderPermissionChecker?
    val isContainerAccessible: Boolean
}

/** What the current user may do with a document. */
interface DocumentPermissionChecker {
    /**
     * Takes only document rights, while the parent check takes any folder right.
     */
    fun hasPermission(right: DocumentRight): Boolean

    /** Whether the right is held in the document's folder (for a document without one: whether it is one's own). */
    fun hasPermissionInParentContext(right: DocumentFolderRight): Boolean

    /**
     * An archived document cannot be moved.
     */
    fun isArchived(): Boolean
    fun getParentFolderChecker(): FolderPermissionChecker?
    fun isContainerAccessible(): Boolean
}

/** The folder operations the rights allow. */
object FolderPermissions {
    /**
     * Viewing needs only the metadata right and, unlike moving, is allowed in an archived folder.
     */
    fun canView(folder: FolderPermissionChecker): Boolean = folder.hasPermission(ViewFoldersMetadata)

    /** Moving takes the folder out of its parent, so it needs edit rights in both. */
    fun canBeMoved(folder: FolderPermissionChecker): Boolean =
        !folder.isArchived && folder.hasPermission(EditDocuments) && folder.hasPermissionInParentContext(EditDocuments)

    /** Items may be moved into a folder where documents may be created. */
    fun canMoveTo(folder: FolderPermissionChecker): Boolean =
        !folder.isArchived && folder.hasPermission(CreateDocuments)
}

/** The document operations the rights allow. */
object DocumentPermissions {
    /** Moving takes the document out of its folder, so it needs edit rights in both. */
    fun canBeMoved(document: DocumentPermissionChecker): Boolean =
        !document.isArchived() && document.hasPermission(EditDocuments) && document.hasPermissionInParentContext(EditDocuments)
}
