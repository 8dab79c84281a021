/*
 * Defines the global Team.View right for members and apps, flagged as having outbound data and
 * bound to no project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewTeams : RightImpl(
    RightType.Global,
    UniqueRightCode("Team.View"),
    "View teams",
    group = RightGroup.Teams,
    featureFlags = setOf(RightFlags.Member, RightFlags.App),
    hasOutboundData = true,
    projectFeature = null,
), GlobalRight
