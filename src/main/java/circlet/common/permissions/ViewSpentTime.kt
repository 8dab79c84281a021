/*
 * Defines a project-level right, coded Project.TimeTracking.View, for members, collaborators and
 * apps, with ViewIssues listed alongside it.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewSpentTime : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.TimeTracking.View"),
    "View spent time",
    "View spent time in the project",
    TimeTrackingRightGroup,
    setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    true,
    listOf(ViewIssues),
    null,
), ProjectRight
