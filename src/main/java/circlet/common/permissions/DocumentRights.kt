/*
 * Each right here is built from named arguments only. Each needs both the DOCUMENTS project
 * feature and the DOCUMENTS optional feature, is open to members, collaborators, guests and apps,
 * and keeps the default Versioned("1") propagation.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

// Document and folder rights that ManageDocuments and the permission checkers refer to.

object ManageDocuments2 : RightImpl(
    type = RightType.Document,
    code = UniqueRightCode("Documents.Manage2"),
    title = "Manage documents",
    group = RightGroup.Documents,
    flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    dependencies = listOf(EditDocuments),
    projectFeature = ProjectFeature.DOCUMENTS,
    optionalFeature = OptionalFeature.DOCUMENTS
), DocumentRight

/**
 * Shares the flags, features and EditDocuments dependency of ManageDocuments2; only its code and
 * title differ.
 */
object ArchiveDocuments : RightImpl(
    type = RightType.Document,
    code = UniqueRightCode("Documents.Archive"),
    title = "Archive documents",
    group = RightGroup.Documents,
    flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    dependencies = listOf(EditDocuments),
    projectFeature = ProjectFeature.DOCUMENTS,
    optionalFeature = OptionalFeature.DOCUMENTS
), DocumentRight

/**
 * Typed DocumentFolder and marked DocumentFolderRight, so FolderPermissions.canMoveTo checks it on
 * the target folder. It depends on ViewFoldersMetadata, the right that canView checks.
 */
object CreateDocuments : RightImpl(
    type = RightType.DocumentFolder,
    code = UniqueRightCode("DocumentFolder.CreateDocuments"),
    title = "Create documents in folder",
    group = RightGroup.Documents,
    flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    dependencies = listOf(ViewFoldersMetadata),
    projectFeature = ProjectFeature.DOCUMENTS,
    optionalFeature = OptionalFeature.DOCUMENTS
), DocumentFolderRight
