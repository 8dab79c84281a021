/*
 * Declares a global right to manage meeting conference rooms, flagged for members and apps, placed
 * in the meetings right group and tied to the calendars optional feature, with no feature flag.
 */
package circlet.common.meetings

import circlet.common.permissions.GlobalRight
import circlet.common.permissions.OptionalFeature
import circlet.common.permissions.RightFlags
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightType
import circlet.platform.api.permissions.UniqueRightCode

object ManageMeetingRooms : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Meetings.ManageRooms"),
    description = "Manage meeting conference rooms",
    rightGroup = MeetingsRightGroup,
    rightFlags = setOf(RightFlags.Member, RightFlags.App),
    featureFlag = null,
    optionalFeature = OptionalFeature.CALENDARS
), GlobalRight
