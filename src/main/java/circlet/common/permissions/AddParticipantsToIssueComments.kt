/*
 * Declares the project right to add participants to issue comment threads. It is tied to the
 * ISSUES feature, requires ViewIssues, ViewIssueParticipants and ViewProject, and defaults to
 * members, collaborators, guests and apps.
 */
package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add participants to issue comment threads
 */
object AddParticipantsToIssueComments : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Issues.AddParticipants"),
    title = "Add participants to issue comment threads",
    group = IssueComments,
    defaults = setOf(Member, Collaborator, Guest, App),
    requirements = listOf(ViewIssues, ViewIssueParticipants, ViewProject),
    allowedInherently = true,
    requiredProjectFeature = ProjectFeature.ISSUES
), ProjectRight {
    /**
     * Uses the same Versioned "2" propagation as the code review rights here.
     */
    override val defaultsPropagation: RightPropagation.Versioned
        get() = RightPropagation.Versioned("2")
}
