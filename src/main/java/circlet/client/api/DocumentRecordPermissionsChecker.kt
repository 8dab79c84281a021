/*
 * Answers permission questions for a document from the right codes already on its record and on
 * its parent folder. The document's own rights come from grantedRights, and folder rights come
 * from the parent folder resolved through refResolver. A document without a folder falls back to
 * whether me owns its personal container. For folder-level checks, a
 * FolderRecordPermissionsChecker is built from the resolved parent.
 */
package circlet.client.api

import circlet.common.documents.DocumentPermissionChecker
import circlet.common.documents.FolderPermissionChecker
import circlet.common.permissions.CreateDocuments
import circlet.common.permissions.DocumentFolderRight
import circlet.common.permissions.DocumentRight
import circlet.common.permissions.ViewFoldersMetadata
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver

/**
 * Filters document by permissions, basing on given [grantedRights].
 */
class DocumentRecordPermissionsChecker(
    private val document: Document,
    private val me: Ref<TD_MemberProfile>,
    private val refResolver: RefResolver,
    private val grantedRights: List<String> = document.grantedRights
) : DocumentPermissionChecker {
    /**
     * A right is granted only if its uniqueCode appears exactly in grantedRights, so an empty list
     * denies every right.
     */
    override fun hasPermission(right: DocumentRight): Boolean {
        return grantedRights.any { it == right.uniqueCode }
    }

    override fun hasPermissionInParentContext(right: DocumentFolderRight): Boolean {
        val parent = document.folderRef
        return if (parent != null) {
            // The parent is resolved again on each call; nothing is cached.
            val parentFolder = parent.resolveWith(refResolver)
            parentFolder.grantedRights.any { it == right.uniqueCode }
        } else {
            // With no folder, only the owner of a personal container passes, and any other
            // container type yields false.
            isOwner()
        }
    }

    override fun isArchived(): Boolean =
        document.archived

    private fun isOwner(): Boolean {
        val containerInfo = document.containerInfo
        return containerInfo is PersonalDocumentContainerInfo && containerInfo.owner == me
    }

    override fun getParentFolderChecker(): FolderPermissionChecker? {
        val parent = document.folderRef
        return if (parent != null) {
            FolderRecordPermissionsChecker(
                folder = parent.resolveWith(refResolver),
                refResolver = refResolver
            )
        } else {
            null
        }
    }

    /**
     * A container whose grantedRights is null counts as inaccessible. Either viewing folder
     * metadata or creating documents is enough to make it accessible.
     */
    override fun isContainerAccessible(): Boolean =
        document.getContainerInfo().grantedRights?.let { rights ->
            ViewFoldersMetadata.uniqueCode in rights || CreateDocuments.uniqueCode in rights
        } ?: false
}
