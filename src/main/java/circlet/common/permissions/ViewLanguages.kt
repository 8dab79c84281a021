/*
 * Declares a profile-typed right to view member languages; it implements SharableGuestRight rather
 * than GlobalRight and is gated by the ADVANCED_TEAM_DIRECTORY optional feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewLanguages : RightImpl(RightType.Profile, UniqueRightCode("Profile.Languages.View"),
        "View languages",
        group = RightGroup.MemberLanguages,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
        profileFeature = null,
        optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY), SharableGuestRight
