/*
 * Declares a profile-scoped right to manage permanent tokens, on by default for members,
 * collaborators, guests and apps, and shared as SharableGuestRight.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object EditPermanentTokens : RightImpl(
    type = RightType.Profile,
    code = UniqueRightCode("Profile.PermanentTokens.Edit"),
    name = "Manage permanent tokens",
    group = RightGroup.MemberPermanentTokens,
    enabledFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    defaultValue = true,
    feature = null
), SharableGuestRight
