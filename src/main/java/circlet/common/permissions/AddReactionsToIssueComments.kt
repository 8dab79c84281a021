/*
 * Declares the project right to react to issue comments. It requires ViewIssues and ViewProject,
 * is tied to ISSUES, and defaults to members, collaborators and guests but not apps.
 */
package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add reactions to issue comments
 */
object AddReactionsToIssueComments : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Issues.AddReactions"),
    title = "Add reactions to issue comments",
    group = IssueComments,
    defaults = setOf(Member, Collaborator, Guest),
    requirements = listOf(ViewIssues, ViewProject),
    allowedInherently = true,
    requiredProjectFeature = ProjectFeature.ISSUES
), ProjectRight {
    /**
     * Uses Versioned "2" propagation, matching the other issue right.
     */
    override val defaultsPropagation: RightPropagation.Versioned
        get() = RightPropagation.Versioned("2")
}
