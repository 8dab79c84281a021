/*
 * A global right for absence types; unlike the profile absence rights, it implements GlobalRight
 * and lists no dependencies.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewAbsenceTypes : RightImpl(
    RightType.Global,
    UniqueRightCode("Absences.ViewTypes"),
    "View absence types",
    scope = RightGroup.AbsenceTypes,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    feature = null,
    optionalFeature = OptionalFeature.CALENDARS
), GlobalRight
