/*
 * Declares the document-scoped right to view documents; it depends on ViewFoldersMetadata and is
 * gated by both the DOCUMENTS project feature and the DOCUMENTS optional feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewDocuments : RightImpl(RightType.Document,
        UniqueRightCode("Documents.View"), "View documents",
        group = RightGroup.Documents,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
        isDefaultsPropagable = true, dependencies = listOf(ViewFoldersMetadata), profileFeature = ProjectFeature.DOCUMENTS,
        optionalFeature = OptionalFeature.DOCUMENTS
), DocumentRight
