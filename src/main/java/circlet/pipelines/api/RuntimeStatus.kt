/*
 * Runtime states with order numbers and a finished flag.
 */
package circlet.pipelines.api

import platform.db.annotations.OrderedEnum

public enum class RuntimeStatus(override val orderNumber: Int, val finished: Boolean) :
    OrderedEnum {
    UNKNOWN(0, false),
    PENDING(1, false),
    RUNNING(2, false),
    FINISHED(3, true),
    FAILED(4, true);

    /**
     * FINISHED and FAILED allow no move; otherwise a move to or from UNKNOWN is allowed, and any
     * other move needs a higher number, so PENDING(1) to RUNNING(2) passes but RUNNING to RUNNING
     * fails.
     */
    public fun transitionAllowed(next: RuntimeStatus): Boolean =
        when {
            this == FINISHED || this == FAILED -> false
            this == UNKNOWN || next == UNKNOWN -> true
            else -> orderNumber < next.orderNumber
        }

    public companion object
}
