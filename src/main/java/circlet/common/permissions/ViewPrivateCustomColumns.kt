/*
 * Declares the sharable profile right "Profile.CustomFields.ViewPrivate", displayed as
 * confidential custom fields, for members, collaborators, guests and apps, and gated by the
 * advanced team directory optional feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewPrivateCustomColumns : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.CustomFields.ViewPrivate"),
    "View confidential custom fields",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    group = RightGroup.MemberCustomFields,
    requiredProjectFeature = null,
    optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY
), SharableProfileRight
