/*
 * Classifies statuses: only Started and CreatingSnapshot are running, all others are finished, and
 * each finished status except SnapshotCreated is unsuccessful.
 */
@file:JvmName("WarmupExecutionStatusKt")

package circlet.rd.api.warmup

fun WarmupExecutionStatus.isRunning(): Boolean =
    this == WarmupExecutionStatus.Started
            || this == WarmupExecutionStatus.CreatingSnapshot

fun WarmupExecutionStatus.isFinished(): Boolean = !isRunning()

fun WarmupExecutionStatus.isFinishedUnsuccessfully(): Boolean =
    isFinished() && this != WarmupExecutionStatus.SnapshotCreated
