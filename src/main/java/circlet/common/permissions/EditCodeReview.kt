/*
 * Declares a project-scoped right to edit code reviews for members, collaborators and apps, tied
 * to the code reviews feature, with ViewCodeReview as its implication.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Gives no defaultValue, so RightImpl's default applies.
 */
object EditCodeReview : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Project.CodeReview.Edit"),
    name = "Edit code reviews",
    group = RightGroup.CodeReview,
    enabledFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    implicationSet = listOf(ViewCodeReview),
    feature = ProjectFeature.CODE_REVIEWS
), ProjectRight
