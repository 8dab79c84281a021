/*
 * Declares a document-scoped right to edit documents, on by default for members, collaborators,
 * guests and apps, with ViewDocuments as its implication and DOCUMENTS as both feature and
 * optional feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object EditDocuments : RightImpl(
    type = RightType.Document,
    code = UniqueRightCode("Documents.Edit"),
    name = "Edit documents",
    group = RightGroup.Documents,
    enabledFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    defaultValue = true,
    implicationSet = listOf(ViewDocuments),
    feature = ProjectFeature.DOCUMENTS,
    optionalFeature = OptionalFeature.DOCUMENTS,
), DocumentRight
