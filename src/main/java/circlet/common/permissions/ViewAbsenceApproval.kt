/*
 * Declares a sharable profile right for absence approvals, tied to the CALENDARS optional feature,
 * with feature left null.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Its only dependency is ViewAbsences, which lists no dependencies of its own.
 */
object ViewAbsenceApproval : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.Absences.ViewApproval"),
    "View absence approvals",
    scope = RightGroup.MemberAbsences,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    dependsOn = listOf(ViewAbsences),
    feature = null,
    optionalFeature = OptionalFeature.CALENDARS
), SharableProfileRight
