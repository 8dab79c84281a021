/*
 * Snapshot states ordered by number, with a forward-only transition rule.
 */
package circlet.pipelines.api

import platform.db.annotations.OrderedEnum

enum class SnapshotState(override val orderNumber: Int) : OrderedEnum {
    @Deprecated("To remove")
    UNKNOWN(0),
    @Deprecated("To remove")
    PENDING(1),
    COMPLETED(2),
    ERROR(3),
    ;

    /**
     * Moves only forward by order number: COMPLETED(2) to ERROR(3) passes, the reverse fails, and
     * UNKNOWN on either side passes.
     */
    fun transitionAllowed(other: SnapshotState): Boolean {
        if (this == UNKNOWN || other == UNKNOWN) return true
        return orderNumber < other.orderNumber
    }

    companion object
}
