/*
 * Declares the project-scoped right to view code review comments; it depends on ViewCodeReview,
 * which itself depends on VcsRead.
 */
package circlet.common.permissions

import circlet.features.CodeReview
import circlet.platform.api.permissions.UniqueRightCode

@CodeReview
object ViewCodeReviewComments : RightImpl(RightType.Project, UniqueRightCode("Project.CodeReview.ViewComments"),
        "View code review comments",
        group = RightGroup.CodeReviewComments,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
        isDefaultsPropagable = false,
        dependencies = listOf(ViewCodeReview),
        profileFeature = ProjectFeature.CODE_REVIEWS
), ProjectRight {
    /**
     * A getter, so each read builds a fresh Versioned value tagged "2" in place of the inherited
     * one.
     */
    override val defaultsPropagation: RightPropagation.Versioned
        get() = RightPropagation.Versioned("2")
}
