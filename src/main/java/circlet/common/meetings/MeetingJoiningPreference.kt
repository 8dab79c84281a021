/*
 * Two joining preferences, NOBODY and EVERYONE, each with an ordering number.
 */
package circlet.common.meetings

import platform.db.annotations.OrderedEnum

enum class MeetingJoiningPreference(override val orderNumber: Int) : OrderedEnum {
    NOBODY(0),
    EVERYONE(1),
}
