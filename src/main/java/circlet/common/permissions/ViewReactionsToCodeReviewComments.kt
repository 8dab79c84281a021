/*
 * Declares the visible project right "Project.CodeReview.ViewReactions" for members, collaborators
 * and apps, requiring the CODE_REVIEWS project feature and listing ViewCodeReviewComments as its
 * parent right.
 */
package circlet.common.permissions

import circlet.features.CodeReview
import circlet.platform.api.permissions.UniqueRightCode

@CodeReview
object ViewReactionsToCodeReviewComments : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.CodeReview.ViewReactions"),
    "View reactions to comments in code reviews",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    hidden = false,
    group = RightGroup.CodeReviewComments,
    requiredProjectFeature = ProjectFeature.CODE_REVIEWS,
    parentRightCodes = listOf(ViewCodeReviewComments)
), ProjectRight {
    /**
     * The getter builds a new RightPropagation.Versioned("2") on every read, replacing the
     * inherited defaultsPropagation for this right only.
     */
    override val defaultsPropagation: RightPropagation.Versioned get() = RightPropagation.Versioned("2")
}
