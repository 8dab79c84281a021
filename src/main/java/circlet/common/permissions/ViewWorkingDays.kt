/*
 * Defines the sharable profile-level Profile.WorkingDays.View right, tied to the
 * ADVANCED_TEAM_DIRECTORY optional feature; its title says working hours.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewWorkingDays : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.WorkingDays.View"),
    "View working hours",
    group = RightGroup.MemberWorkingDays,
    featureFlags = setOf(RightFlags.Member, RightFlags.App),
    projectFeature = null,
    optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY,
), SharableProfileRight
