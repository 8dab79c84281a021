/*
 * Defines the global right to update a meeting's RSVP status. It is flagged for members and apps
 * and requires the calendars feature; it implies viewing meetings and is itself implied by the
 * meeting edit right.
 */
package circlet.common.meetings

import circlet.common.permissions.GlobalRight
import circlet.common.permissions.OptionalFeature
import circlet.common.permissions.RightFlags
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightPropagation
import circlet.common.permissions.RightType
import circlet.platform.api.permissions.UniqueRightCode

object EditMeetingRsvpStatus : RightImpl(
    RightType.Global,
    UniqueRightCode("Meeting.EditRsvp"),
    "Update meeting RSVP status",
    context = MeetingsRightGroup,
    flags = setOf(RightFlags.Member, RightFlags.App),
    impliedRights = listOf(ViewMeeting),
    requiredFeature = OptionalFeature.CALENDARS
), GlobalRight {
    override val defaultsPropagation = RightPropagation.Versioned ("2")
}
