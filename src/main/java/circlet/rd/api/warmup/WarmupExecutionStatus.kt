/*
 * Lists warmup execution states, each with an order number for OrderedEnum and a display label
 * that can differ from its name.
 */
package circlet.rd.api.warmup

import platform.db.annotations.OrderedEnum

enum class WarmupExecutionStatus(
    override val orderNumber: Int,
    val desc: String,
) : OrderedEnum {
    Started(0, "Building"),
    Failed(1, "Failed"),
    Terminated(2, "Stopped"),
    SnapshotCreated(3, "Ready"),
    SnapshotDeleted(4, "Deleted"),
    CreatingSnapshot(5, "Creating snapshot");

    companion object {
        /**
         * Matches the constant name ignoring case, not desc, so "snapshotcreated" gives
         * SnapshotCreated but "Ready" gives null, and unknown text gives null.
         */
        fun valueOfSafe(value: String) = WarmupExecutionStatus.entries
            .firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
