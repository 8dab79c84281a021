/*
 * Declares a profile-scoped right to update languages, on by default for every listed member kind
 * including guests and apps, and gated by ADVANCED_TEAM_DIRECTORY.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Implements SharableGuestRight, not ProfileRight.
 */
object EditLanguages : RightImpl(
    type = RightType.Profile,
    code = UniqueRightCode("Profile.Languages.Edit"),
    name = "Update languages",
    group = RightGroup.MemberLanguages,
    enabledFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    defaultValue = true,
    implicationSet = listOf(ViewLanguages),
    feature = null,
    optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY
), SharableGuestRight
