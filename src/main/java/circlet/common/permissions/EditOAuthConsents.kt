/*
 * Declares a profile-scoped right to view and remove application consents, on by default for
 * members, collaborators, guests and apps, with no project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object EditOAuthConsents : RightImpl(
    type = RightType.Profile,
    code = UniqueRightCode("Profile.ApplicationConsents.Edit"),
    name = "View and remove application consents",
    group = RightGroup.MemberConsents,
    enabledFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    defaultValue = true,
    feature = null
), SharableGuestRight
