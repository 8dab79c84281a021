/*
 * Declares a profile-scoped right to edit member locations, on by default for members and apps
 * only, and gated by ADVANCED_TEAM_DIRECTORY.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object EditMemberLocations : RightImpl(
    type = RightType.Profile,
    code = UniqueRightCode("Profile.Locations.Edit"),
    name = "Edit locations",
    group = RightGroup.MemberLocations,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    feature = null,
    optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY
), SharableProfileRight
