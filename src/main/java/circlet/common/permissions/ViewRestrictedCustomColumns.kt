/*
 * Declares the sharable profile right "Profile.CustomFields.ViewRestricted" for members and apps
 * only, fewer flags than ViewPrivateCustomColumns, and gated by the advanced team directory
 * feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewRestrictedCustomColumns : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.CustomFields.ViewRestricted"),
    "View restricted custom fields",
    availableTo = setOf(RightFlags.Member, RightFlags.App),
    group = RightGroup.MemberCustomFields,
    requiredProjectFeature = null,
    optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY
), SharableProfileRight
