/*
 * Modification preferences with ordering numbers; guestCanModify is false only for ORGANIZER.
 */
package circlet.common.meetings

import platform.db.annotations.OrderedEnum

enum class MeetingModificationPreference(override val orderNumber: Int, val guestCanModify: Boolean) : OrderedEnum {
    ORGANIZER(0, false),
    PARTICIPANTS(1, true),
    EVERYONE(2, true),
}
