/*
 * Declares the global right "Roles.View", displayed as viewing positions, for members and apps, in
 * the positions group and gated by the advanced team directory feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewRoles : RightImpl(
    RightType.Global,
    UniqueRightCode("Roles.View"),
    "View positions",
    availableTo = setOf(RightFlags.Member, RightFlags.App),
    group = RightGroup.Positions,
    requiredProjectFeature = null,
    optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY
), GlobalRight
