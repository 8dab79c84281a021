/*
 * Root absence right that both ViewAbsenceApproval and ViewAbsenceReason list as their dependency;
 * it depends on nothing itself.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewAbsences : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.Absences.View"),
    "View absences",
    scope = RightGroup.MemberAbsences,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    feature = null,
    optionalFeature = OptionalFeature.CALENDARS
), SharableProfileRight
