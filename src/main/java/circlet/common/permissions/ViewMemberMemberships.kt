/*
 * Declares the sharable profile right "Profile.Memberships.View" for members and apps, placed in
 * the member teams group with no required project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewMemberMemberships : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.Memberships.View"),
    "View memberships",
    availableTo = setOf(RightFlags.Member, RightFlags.App),
    group = RightGroup.MemberTeams,
    requiredProjectFeature = null
), SharableProfileRight
