/*
 * Sorts execution statuses into not-started, running, finished and failed groups. These groups
 * overlap, since FAILING is both running and failed. HANGING belongs to none of them.
 */
@file:JvmName("ExecutionStatusKt")

package circlet.code.api

import circlet.code.api.ExecutionStatus.*

fun ExecutionStatus.notStartedYet() = this == SCHEDULED || this == PENDING || this == READY_TO_START

val ExecutionStatus.isRunning
    get() = this == RUNNING || this == FAILING

val ExecutionStatus.isFinished
    get() = this == FAILED || this == SUCCEEDED || this == TERMINATED || this == FAILED_TO_START

val ExecutionStatus.isFailed
    get() = this == FAILED || this == FAILED_TO_START || this == FAILING
