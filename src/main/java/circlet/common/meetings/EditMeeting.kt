/*
 * Defines the global right to update meetings. It is flagged for members and apps and requires the
 * calendars feature, and it implies the rights to view meetings and to change RSVP status.
 */
package circlet.common.meetings

import circlet.common.permissions.GlobalRight
import circlet.common.permissions.OptionalFeature
import circlet.common.permissions.RightFlags
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightPropagation
import circlet.common.permissions.RightType
import circlet.platform.api.permissions.UniqueRightCode

object EditMeeting : RightImpl(
    RightType.Global,
    UniqueRightCode("Meeting.Edit"),
    "Update meetings",
    context = MeetingsRightGroup,
    flags = setOf(RightFlags.Member, RightFlags.App),
    impliedRights = listOf(ViewMeeting, EditMeetingRsvpStatus),
    requiredFeature = OptionalFeature.CALENDARS
), GlobalRight {
    override val defaultsPropagation = RightPropagation.Versioned("2")
}
