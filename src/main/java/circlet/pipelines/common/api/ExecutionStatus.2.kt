package circlet.pipelines.common.api

/**
 * A null status counts as not finished, and every status is listed explicitly so a newly added one
 * fails to compile until it is classified.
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
 * SKIPPED counts as success; FAILED, TERMINATED and HIBERNATED do not.
 */
fun ExecutionStatus.isFinishedSuccessfully() = when(this) {
    ExecutionStatus.FINISHED,
    ExecutionStatus.SKIPPED -> true
    else -> false
}
