/*
 * Declares a project-scoped right to manage one's own spent time items, on by default for members
 * and apps.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Lists EditIssues and ViewSpentTime as its implications, and EditOthersSpentTime lists this right
 * in turn.
 */
object EditOwnSpentTime : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Project.TimeTracking.EditOwn"),
    name = "Manage own spent time",
    description = "Add, update and delete own spent time items",
    group = TimeTrackingRightGroup,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    implicationSet = listOf(EditIssues, ViewSpentTime),
    feature = null
), ProjectRight
