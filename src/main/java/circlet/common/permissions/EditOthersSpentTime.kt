/*
 * Declares a project-scoped right to add, update and delete anyone's spent time items, on by
 * default for members and apps.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Lists EditOwnSpentTime as its implication, and EditOwnSpentTime in turn lists EditIssues and
 * ViewSpentTime.
 */
object EditOthersSpentTime : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Project.TimeTracking.EditOthers"),
    name = "Manage any spent time",
    description = "Add, update and delete spent time items for any user",
    group = TimeTrackingRightGroup,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    implicationSet = listOf(EditOwnSpentTime),
    feature = null
), ProjectRight
