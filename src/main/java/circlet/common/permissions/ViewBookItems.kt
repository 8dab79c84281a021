/*
 * Obsolete right for folder content whose dependencies are ViewBook, itself obsolete, and
 * ViewDocuments.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Through ViewBook, its dependency chain also reaches ViewProject and ViewFoldersMetadata.
 */
@Deprecated(message = "In favour of ViewDocument")
object ViewBookItems : RightImpl(
    RightType.Project,
    UniqueRightCode("Book.Items.View"),
    "View folder content",
    scope = RightGroup.Books,
    requiredFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    requiresPro = true,
    dependsOn = listOf(ViewBook, ViewDocuments),
    feature = ProjectFeature.DOCUMENTS
), ProjectRight, ProfileRight, ObsoleteRight
