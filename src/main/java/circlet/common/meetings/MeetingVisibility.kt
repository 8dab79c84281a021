/*
 * Two visibility choices with ordering numbers; guestsCanSeeOthers is true for both.
 */
package circlet.common.meetings

import platform.db.annotations.OrderedEnum

enum class MeetingVisibility(override val orderNumber: Int, val guestsCanSeeOthers: Boolean) : OrderedEnum {
    PARTICIPANTS(0, true),
    EVERYONE(1, true),
}
