/*
 * Declares a restricted global right for managing authentication modules, available to the Member
 * and App profiles and not tied to any project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ManageAuthModule : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("AuthModule.Manage"),
    title = "Manage authentication modules",
    group = RightGroup.AuthenticationModules,
    profiles = setOf(RightFlags.Member, RightFlags.App),
    restriction = true,
    feature = null,
), GlobalRight
