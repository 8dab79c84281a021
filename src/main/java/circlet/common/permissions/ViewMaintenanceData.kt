/*
 * Declares a global right to view maintenance data in the Internal group, flagged Member and
 * Implicit with no App flag.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewMaintenanceData : RightImpl(RightType.Global, UniqueRightCode("MaintenanceData.View"),
        "View maintenance data",
        group = RightGroup.Internal,
        flags = setOf(RightFlags.Member, RightFlags.Implicit),
        profileFeature = null), GlobalRight
