/*
 * Declares a deprecated project-scoped right for editing folder content, on by default for
 * members, collaborators, guests and apps, and also tagged as ObsoleteRight.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Kotlin shows a deprecation warning at each use, naming EditDocument as the replacement.
 */
@Deprecated("In favour of EditDocument")
object EditBookItems : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Book.Items.Edit"),
    name = "Edit folder content",
    group = RightGroup.Books,
    enabledFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    defaultValue = true,
    implicationSet = listOf(ViewBookItems, EditDocuments),
    feature = ProjectFeature.DOCUMENTS
), ProjectRight, ProfileRight, ObsoleteRight
