/*
 * Declares a deprecated, obsolete project right for adding participants to code review discussions
 * and threads. It is tied to the CODE_REVIEWS project feature, requires ViewProject and
 * ViewCodeReviewParticipants, and defaults to members, collaborators and apps.
 */
package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.features.CodeReview
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add participants to code review discussions and threads
 */
@Deprecated("Managed by EditCodeReview right")
@CodeReview
object AddParticipantsToCodeReview : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.CodeReview.AddParticipants"),
    title = "Add participants to code review discussions and threads",
    group = CodeReviewComments,
    defaults = setOf(Member, Collaborator, App),
    requirements = listOf(ViewProject, ViewCodeReviewParticipants),
    allowedInherently = true,
    requiredProjectFeature = ProjectFeature.CODE_REVIEWS
), ProjectRight, ObsoleteRight {
    /**
     * Overrides default propagation with a Versioned value tagged "2", built anew on each read.
     */
    override val defaultsPropagation: RightPropagation.Versioned
        get() = RightPropagation.Versioned("2")
}
