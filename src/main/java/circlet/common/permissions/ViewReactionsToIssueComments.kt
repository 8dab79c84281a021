/*
 * Declares the visible project right "Project.Issues.ViewReactions" for all four flags, requiring
 * the ISSUES project feature and listing two parents, ViewIssues and ViewProject.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewReactionsToIssueComments : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Issues.ViewReactions"),
    "View reactions to issue comments",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    hidden = false,
    group = IssueComments,
    requiredProjectFeature = ProjectFeature.ISSUES,
    parentRightCodes = listOf(ViewIssues, ViewProject)
), ProjectRight {
    /**
     * As in the code review reactions right, each read returns a fresh
     * RightPropagation.Versioned("2") in place of the inherited value.
     */
    override val defaultsPropagation: RightPropagation.Versioned get() = RightPropagation.Versioned("2")
}
