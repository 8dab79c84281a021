/*
 * Declares a project right, offered to the Member profile only, for joining hot-pool dev
 * environments; it lists CreateDevEnvironments as implied and leaves restriction at its default.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object JoinHotPoolDevEnvironments : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Rd.Workspaces.Unattended.Join"),
    title = "Join dev environments from hot pool",
    description = "Allows to join dev environments from hot pool and become their owner",
    group = RightGroup.DevEnvironments,
    profiles = setOf(RightFlags.Member),
    implying = listOf(CreateDevEnvironments),
    feature = ProjectFeature.DEV_ENVIRONMENTS
), ProjectRight
