/*
 * A stateless singleton checker that grants read-only rights and reports no parent folder.
 */
package circlet.documents

import circlet.common.documents.FolderPermissionChecker
import circlet.common.permissions.DocumentFolderRight
import circlet.common.permissions.ViewDocuments
import circlet.common.permissions.ViewFoldersMetadata

/**
 * SharedWithMe folders only allow ViewDocuments and ViewFoldersMetadata.
 */
internal object SharedFolderPermissions : FolderPermissionChecker {
    /**
     * Any right other than these two, such as an editing right, returns false.
     */
    override fun hasPermission(right: DocumentFolderRight): Boolean = right == ViewDocuments || right == ViewFoldersMetadata
    /**
     * Rights are never granted through a parent context, matching the null parent checker below.
     */
    override fun hasPermissionInParentContext(right: DocumentFolderRight): Boolean = false
    override val isContainerAccessible: Boolean get() = false
    override val isArchived: Boolean get() = false
    override val parentFolderChecker: Nothing? get() = null
}
