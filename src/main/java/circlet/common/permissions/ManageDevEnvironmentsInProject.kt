/*
 * Declares a project right for managing shared dev environments that other members own, listing
 * ViewDevEnvironmentsInProject as implied, leaving restriction unset and binding it to the
 * DEV_ENVIRONMENTS feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ManageDevEnvironmentsInProject : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Rd.Workspaces.Manage"),
    title = "Manage shared dev environments of all project members",
    description = "Allows to manage the lifecycle of the shared dev environments that the user doesn't own (users can always manage their own environments)",
    group = RightGroup.DevEnvironments,
    profiles = setOf(RightFlags.Member, RightFlags.App),
    implying = listOf(ViewDevEnvironmentsInProject),
    feature = ProjectFeature.DEV_ENVIRONMENTS
), ProjectRight
