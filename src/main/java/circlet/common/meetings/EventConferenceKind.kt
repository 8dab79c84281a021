/*
 * Lists the kinds of event conference, each paired with a fixed order number.
 */
package circlet.common.meetings

import platform.db.annotations.OrderedEnum

enum class EventConferenceKind(override val orderNumber: Int) : OrderedEnum {
    NONE(0),
    GOOGLE_MEET(1),
    SPACE_TELEKOM(2),
    CUSTOM(3),
}
