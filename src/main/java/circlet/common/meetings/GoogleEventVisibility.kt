/*
 * Event visibility choices, each pairing an ordering number with its API string.
 */
package circlet.common.meetings

import platform.db.annotations.OrderedEnum

enum class GoogleEventVisibility(override val orderNumber: Int, val apiName: String) : OrderedEnum {
    PRIVATE(0, "private"),
    PUBLIC(1, "public"),
    INHERIT_FROM_CALENDAR(2, "default"),
}
