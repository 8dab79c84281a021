/*
 * Declares a global right to view meetings, flagged for members and apps, placed in the meetings
 * right group and tied to the calendars optional feature; it overrides defaults propagation with a
 * versioned value labelled "2".
 */
package circlet.common.meetings

import circlet.common.permissions.GlobalRight
import circlet.common.permissions.OptionalFeature
import circlet.common.permissions.RightFlags
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightPropagation
import circlet.common.permissions.RightType
import circlet.platform.api.permissions.UniqueRightCode

object ViewMeeting : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Meeting.View"),
    description = "View meetings",
    rightGroup = MeetingsRightGroup,
    rightFlags = setOf(RightFlags.Member, RightFlags.App),
    featureFlag = null,
    optionalFeature = OptionalFeature.CALENDARS
), GlobalRight {
    override val defaultsPropagation: RightPropagation.Versioned = RightPropagation.Versioned("2")
}
