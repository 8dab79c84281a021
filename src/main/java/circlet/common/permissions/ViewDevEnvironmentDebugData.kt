/*
 * Declares a global right to view dev environment debug data, flagged for members and apps and
 * tied to the DEV_ENVIRONMENTS project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewDevEnvironmentDebugData : RightImpl(RightType.Global, UniqueRightCode("Rd.DebugData.View"),
    name = "View dev environments debug data",
    description = "Allows to view debug data",
    group = RightGroup.DevEnvironments,
    flags = setOf(RightFlags.Member, RightFlags.App),
    profileFeature = ProjectFeature.DEV_ENVIRONMENTS), GlobalRight
