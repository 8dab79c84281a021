package circlet.common.meetings

import platform.db.annotations.OrderedEnum

/**
 * Signifies how event participant responded to the invite.
 */
enum class EventParticipationStatus(override val orderNumber: Int) : OrderedEnum {
    /**
     * Order numbers are persisted; keep them stable.
     */
    GOING(0),
    NOT_GOING(1),
    NOT_SURE(2),
    WAITING_FOR_RESPONSE(3),
}
