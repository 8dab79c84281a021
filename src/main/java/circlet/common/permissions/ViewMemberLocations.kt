/*
 * Declares the sharable profile right "Profile.Locations.View" for members and apps, in the member
 * locations group, needing no project feature but gated by the advanced team directory optional
 * feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewMemberLocations : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.Locations.View"),
    "View member locations",
    availableTo = setOf(RightFlags.Member, RightFlags.App),
    group = RightGroup.MemberLocations,
    requiredProjectFeature = null,
    optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY
), SharableProfileRight
