/*
 * Declares the sharable profile right "Profile.Locations.Map.View" for members and apps, placed in
 * the member locations group and gated by the advanced team directory optional feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewMemberLocationMapPoints : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.Locations.Map.View"),
    "View location map points",
    availableTo = setOf(RightFlags.Member, RightFlags.App),
    group = RightGroup.MemberLocations,
    requiredProjectFeature = null,
    optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY
), SharableProfileRight
