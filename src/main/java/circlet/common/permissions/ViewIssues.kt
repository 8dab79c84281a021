/*
 * Declares the project-scoped right to view issues, which ViewIssueParticipants depends on; unlike
 * that right, this one passes a description and lists no dependencies.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewIssues : RightImpl(RightType.Project, UniqueRightCode("Project.Issues.View"),
        "View issues", "View issues in a project",
        group = ProjectIssues,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
        isDefaultsPropagable = true,
        profileFeature = ProjectFeature.ISSUES), ProjectRight
