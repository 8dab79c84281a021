/*
 * Answers folder permission checks from the right codes stored on a DocumentFolder record,
 * matching each DocumentFolderRight by its uniqueCode. Parent checks resolve the parent reference
 * through the RefResolver. A top-level folder falls back to its container info.
 */
package circlet.client.api

import circlet.common.documents.FolderPermissionChecker
import circlet.common.permissions.CreateDocuments
import circlet.common.permissions.DocumentFolderRight
import circlet.common.permissions.ViewFoldersMetadata
import circlet.platform.api.RefResolver

class FolderRecordPermissionsChecker(
    private val folder: DocumentFolder,
    private val refResolver: RefResolver,
    private val grantedRights: List<String> = folder.grantedRights
) : FolderPermissionChecker {
    override fun hasPermission(right: DocumentFolderRight): Boolean =
        grantedRights.any { it == right.uniqueCode }

    /**
     * Returns false for a top-level folder whose container info or rights are null.
     */
    override fun hasPermissionInParentContext(right: DocumentFolderRight): Boolean {
        val parent = folder.parent
        return if (parent != null) {
            parent.resolveWith(refResolver).grantedRights
                .any { it == right.uniqueCode }
        } else {
            folder.containerInfo?.grantedRights
                ?.any { it == right.uniqueCode } == true
        }
    }

    override val isArchived: Boolean
        get() = folder.archived

    /**
     * Builds a fresh checker on each read, using the resolved parent's own rights, so repeated
     * reads walk one level up each time.
     */
    override val parentFolderChecker: FolderPermissionChecker?
        get() = if (folder.parent != null) {
            FolderRecordPermissionsChecker(folder.parent!!.resolveWith(refResolver), refResolver)
        } else {
            null
        }

    /**
     * Null rights give false; either view-metadata or create-documents suffices.
     */
    override val isContainerAccessible: Boolean
        get() = folder.getContainerInfo().grantedRights.let {
            it?.contains(ViewFoldersMetadata.uniqueCode) == true || it?.contains(CreateDocuments.uniqueCode) == true
        }
}
