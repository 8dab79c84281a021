/*
 * Declares the project right to react to code review comments. It is tied to CODE_REVIEWS and
 * requires ViewCodeReviewComments. By default only members and collaborators get it, not apps or
 * guests.
 */
package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.features.CodeReview
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add reactions to comments in code reviews
 */
@CodeReview
object AddReactionsToCodeReviewComments : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.CodeReview.AddReactions"),
    title = "Add reactions to comments in code reviews",
    group = CodeReviewComments,
    defaults = setOf(Member, Collaborator),
    requirements = listOf(ViewCodeReviewComments),
    allowedInherently = true,
    requiredProjectFeature = ProjectFeature.CODE_REVIEWS
), ProjectRight {
    /**
     * Overrides default propagation with Versioned "2", a new value on each read.
     */
    override val defaultsPropagation: RightPropagation.Versioned
        get() = RightPropagation.Versioned("2")
}
