package circlet.common.meetings

import circlet.common.permissions.RightGroup

/** The catalogue group of the meeting rights. */
object MeetingsRightGroup : RightGroup("Meetings")
