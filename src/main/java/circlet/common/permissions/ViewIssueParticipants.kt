/*
 * Declares the project-scoped right to view participants in issue comment threads, listing both
 * ViewIssues and ViewProject as dependencies.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewIssueParticipants : RightImpl(RightType.Project,
        UniqueRightCode("Project.Issues.ViewParticipants"),
        "View participants in issue comment threads",
        group = IssueComments,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
        isDefaultsPropagable = true, dependencies = listOf(ViewIssues, ViewProject),
        profileFeature = ProjectFeature.ISSUES
), ProjectRight {
    /**
     * The getter yields a fresh versioned defaults propagation tagged "2" on each read, as
     * ViewCodeReviewComments does.
     */
    override val defaultsPropagation: RightPropagation.Versioned
        get() = RightPropagation.Versioned("2")
}
