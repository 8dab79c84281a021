/*
 * Declares a deprecated project right that is offered only to the App profile and also implements
 * ProfileRight and ObsoleteRight.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

@Deprecated("Unused right")
object ImportBooks : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Book.Import"),
    title = "Post content for other members",
    group = RightGroup.Books,
    profiles = setOf(RightFlags.App),
    restriction = true,
    feature = ProjectFeature.DOCUMENTS,
), ProjectRight, ProfileRight, ObsoleteRight
