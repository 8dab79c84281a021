/*
 * Declares the folder-scoped right to view folder metadata; ViewDocuments depends on it, and it
 * depends on ViewProject, so document viewing chains through folders to the project.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewFoldersMetadata : RightImpl(RightType.DocumentFolder, UniqueRightCode("DocumentFolders.ViewMetadata"), "View folder metadata",
        group = RightGroup.Documents,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
        isDefaultsPropagable = true,
        dependencies = listOf(ViewProject),
        profileFeature = ProjectFeature.DOCUMENTS,
        optionalFeature = OptionalFeature.DOCUMENTS), DocumentFolderRight
