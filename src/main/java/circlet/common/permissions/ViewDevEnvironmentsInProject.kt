/*
 * Declares the project-scoped member of the dev environment rights, whose siblings
 * ViewDevEnvironmentDebugData and ViewDevEnvironmentSettings are global; it is flagged for members
 * and apps and passes no dependencies.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewDevEnvironmentsInProject : RightImpl(RightType.Project, UniqueRightCode("Rd.Workspaces.View"),
    name = "View dev environments of all project members",
    description = "Allows to view dev environments that the user doesn't own (users can always view their own environments)",
    group = RightGroup.DevEnvironments,
    flags = setOf(RightFlags.Member, RightFlags.App),
    profileFeature = ProjectFeature.DEV_ENVIRONMENTS), ProjectRight
