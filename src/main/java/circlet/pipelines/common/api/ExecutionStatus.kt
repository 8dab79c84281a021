/*
 * Lists the lifecycle statuses of an execution. The isFinished extension marks each status as
 * terminal or not, and the companion lists are derived from it. isFinishedSuccessfully narrows the
 * terminal statuses to the successful ones.
 */
package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

enum class ExecutionStatus(override val orderNumber: Int) : OrderedEnum {
    SCHEDULED(0),
    PENDING(1),
    READY_TO_START(2),
    /**
     * Order numbers do not follow declaration order: 3 is unused, and FINISHING (8) is declared
     * before FINISHED (5).
     */
    RUNNING(4),
    FINISHING(8),
    FINISHED(5),
    TERMINATING(12),
    TERMINATED(6),
    HIBERNATING(9),
    HIBERNATED(10),
    RESTARTING(11),
    FAILED(7),
    SKIPPED(13);

    companion object {
        /**
         * Built once from isFinished, giving five finished statuses and eight unfinished ones.
         */
        val finished = entries.filter { it.isFinished() }
        val notFinished = entries.filter { !it.isFinished() }

        /**
         * This list is written by hand rather than derived, so its order differs from the
         * declaration order.
         */
        val beforeRunning = listOf(SCHEDULED, READY_TO_START, PENDING)
    }
}

/**
 * The receiver can be null, and null counts as not finished. The when has no else branch, so a new
 * status must be classified here before the code compiles.
 */
fun ExecutionStatus?.isFinished() = when (this) {
    null -> false
    ExecutionStatus.FAILED,
    ExecutionStatus.FINISHED,
    ExecutionStatus.TERMINATED,
    ExecutionStatus.HIBERNATED,
    ExecutionStatus.SKIPPED -> true
    ExecutionStatus.SCHEDULED,
    ExecutionStatus.PENDING,
    ExecutionStatus.READY_TO_START,
    ExecutionStatus.RUNNING,
    ExecutionStatus.RESTARTING,
    ExecutionStatus.HIBERNATING,
    ExecutionStatus.TERMINATING,
    ExecutionStatus.FINISHING -> false
}

/**
 * FAILED, TERMINATED and HIBERNATED are finished but return false here, while SKIPPED counts as a
 * success.
 */
fun ExecutionStatus.isFinishedSuccessfully() = when(this) {
    ExecutionStatus.FINISHED,
    ExecutionStatus.SKIPPED -> true
    else -> false
}
