/*
 * Declares a global right to view dev environment settings; it shares its group, flags and profile
 * feature with ViewDevEnvironmentDebugData and differs only in code, name and description.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewDevEnvironmentSettings : RightImpl(RightType.Global, UniqueRightCode("Rd.Settings.View"),
    name = "View dev environments settings",
    description = "Allows to view the organization's dev environments settings (like default IDE version)",
    group = RightGroup.DevEnvironments,
    flags = setOf(RightFlags.Member, RightFlags.App),
    profileFeature = ProjectFeature.DEV_ENVIRONMENTS), GlobalRight
