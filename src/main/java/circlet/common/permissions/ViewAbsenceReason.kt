/*
 * Mirrors ViewAbsenceApproval field for field except for its code and label, so it also depends on
 * ViewAbsences and uses CALENDARS.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewAbsenceReason : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.Absences.ViewReason"),
    "View absence reasons",
    scope = RightGroup.MemberAbsences,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    dependsOn = listOf(ViewAbsences),
    feature = null,
    optionalFeature = OptionalFeature.CALENDARS
), SharableProfileRight
