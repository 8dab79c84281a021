/*
 * Declares a global right to view permissions granted to other members, flagged for members and
 * apps only.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewGrantedPermissions : RightImpl(RightType.Global, UniqueRightCode("Permissions.View"),
        "View permissions granted to other members",
        group = RightGroup.Permissions,
        flags = setOf(RightFlags.Member, RightFlags.App),
        profileFeature = null), GlobalRight
