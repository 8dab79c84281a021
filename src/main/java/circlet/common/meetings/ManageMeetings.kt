/*
 * Declares a global right to manage meetings that lists EditMeeting as an implied right, flagged
 * for members and apps, placed in the meetings right group and tied to the calendars optional
 * feature.
 */
package circlet.common.meetings

import circlet.common.permissions.GlobalRight
import circlet.common.permissions.OptionalFeature
import circlet.common.permissions.RightFlags
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightType
import circlet.platform.api.permissions.UniqueRightCode

object ManageMeetings : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Meetings.Manage"),
    description = "Manage meetings",
    impliedRights = listOf(EditMeeting),
    rightGroup = MeetingsRightGroup,
    rightFlags = setOf(RightFlags.Member, RightFlags.App),
    featureFlag = null,
    optionalFeature = OptionalFeature.CALENDARS
), GlobalRight
