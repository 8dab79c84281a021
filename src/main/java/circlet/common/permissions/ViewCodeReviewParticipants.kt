/*
 * Declares a deprecated project-scoped right for code review channel participants, also marked
 * ObsoleteRight; Kotlin warns at every use site while the right stays defined.
 */
package circlet.common.permissions

import circlet.features.CodeReview
import circlet.platform.api.permissions.UniqueRightCode

@Deprecated("Managed by ViewCodeReview right")
@CodeReview
object ViewCodeReviewParticipants : RightImpl(RightType.Project, UniqueRightCode("Project.CodeReview.ViewParticipants"),
        "View code review channel participants",
        group = RightGroup.CodeReviewComments,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
        isDefaultsPropagable = true,
        dependencies = listOf(ViewProject),
        profileFeature = ProjectFeature.CODE_REVIEWS
), ProjectRight, ObsoleteRight {
    /**
     * Uses the same versioned defaults propagation, tagged "2", as ViewCodeReviewComments, but
     * here isDefaultsPropagable is true.
     */
    override val defaultsPropagation: RightPropagation.Versioned
        get() = RightPropagation.Versioned("2")
}
