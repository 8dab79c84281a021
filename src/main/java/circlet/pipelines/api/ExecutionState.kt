/*
 * Maps each coarse execution state, scheduled or running, onto the execution statuses it covers.
 */
package circlet.pipelines.api

import circlet.pipelines.common.api.ExecutionStatus

enum class ExecutionState(val statuses: List<ExecutionStatus>) {
    SCHEDULED(listOf(ExecutionStatus.SCHEDULED, ExecutionStatus.PENDING, ExecutionStatus.READY_TO_START)),
    RUNNING(listOf(ExecutionStatus.RUNNING, ExecutionStatus.RESTARTING, ExecutionStatus.FINISHING));

    companion object {
        /**
         * Returns all six statuses, scheduled ones first, following declaration order.
         */
        fun allStatuses(): List<ExecutionStatus> = entries.flatMap(ExecutionState::statuses)
    }

    /**
     * SCHEDULED yields Scheduled.
     */
    fun displayedName(): String = name.lowercase().replaceFirstChar { it.uppercase() }
}
