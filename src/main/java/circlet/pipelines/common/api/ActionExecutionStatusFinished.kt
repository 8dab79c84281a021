package circlet.pipelines.common.api

/**
 * An action is finished once it ended on its own or was terminated.
 */
fun ActionExecutionStatus.isFinished(): Boolean = when (this) {
    // The when has no else, so adding a status fails compilation here until it is classified.
    ActionExecutionStatus.FINISHED,
    ActionExecutionStatus.TERMINATED -> true
    ActionExecutionStatus.PENDING,
    ActionExecutionStatus.RUNNING -> false
}
