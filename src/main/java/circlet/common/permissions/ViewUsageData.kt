/*
 * Defines the global Organization.ViewUsageData right in the Organization group, for members and
 * apps, flagged as having outbound data.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewUsageData : RightImpl(
    RightType.Global,
    UniqueRightCode("Organization.ViewUsageData"),
    "View usage data",
    group = RightGroup.Organization,
    featureFlags = setOf(RightFlags.Member, RightFlags.App),
    hasOutboundData = true,
    projectFeature = null,
), GlobalRight
