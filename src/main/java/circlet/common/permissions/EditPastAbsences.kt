/*
 * Declares a profile-scoped right to manage past absences, on by default for members and apps,
 * with EditAbsences as its implication and CALENDARS as its optional feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object EditPastAbsences : RightImpl(
    type = RightType.Profile,
    code = UniqueRightCode("Profile.Absences.EditPast"),
    name = "Manage historical absences",
    group = RightGroup.MemberAbsences,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    implicationSet = listOf(EditAbsences),
    feature = null,
    optionalFeature = OptionalFeature.CALENDARS
), SharableProfileRight
