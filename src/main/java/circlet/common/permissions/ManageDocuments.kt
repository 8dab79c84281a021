/*
 * Declares a deprecated document right that stays registered as an ObsoleteRight while listing
 * ManageDocuments2, EditDocuments and ArchiveDocuments as implied; it requires both the DOCUMENTS
 * project feature and the DOCUMENTS optional feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

@Deprecated("In favour of ManageDocuments2")
object ManageDocuments : RightImpl(
    type = RightType.Document,
    code = UniqueRightCode("Documents.Manage"),
    title = "Manage documents (obsolete)",
    group = RightGroup.Documents,
    profiles = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    restriction = true,
    implying = listOf(EditDocuments, ManageDocuments2, ArchiveDocuments),
    feature = ProjectFeature.DOCUMENTS,
    requiredFeature = OptionalFeature.DOCUMENTS,
), DocumentRight, ObsoleteRight
