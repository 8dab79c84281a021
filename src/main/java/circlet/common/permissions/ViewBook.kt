/*
 * Obsolete project right for folder metadata, kept with a deprecation message that names its
 * replacement.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * It implements ProjectRight, ProfileRight and ObsoleteRight together and depends on ViewProject
 * and ViewFoldersMetadata.
 */
@Deprecated(message = "In favour of ViewFolderMetadata")
object ViewBook : RightImpl(
    RightType.Project,
    UniqueRightCode("Book.View"),
    "View folder metadata (obsolete)",
    scope = RightGroup.Books,
    requiredFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    requiresPro = true,
    dependsOn = listOf(ViewProject, ViewFoldersMetadata),
    feature = ProjectFeature.DOCUMENTS
), ProjectRight, ProfileRight, ObsoleteRight
