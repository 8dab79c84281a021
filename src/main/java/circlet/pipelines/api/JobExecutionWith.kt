package circlet.pipelines.api

import circlet.pipelines.common.api.ExecutionStatus

/**
 * A job run with its status and the reasons it failed.
 */
interface JobExecutionWithProblems {
    val executionId: String
    val executionNumber: Long
    val jobId: String
    val jobName: String
    val branch: String
    val status: ExecutionStatus
    val failureConditions: Collection<FailureConditionDTO>
}

/**
 * A job run with when it was triggered, started and finished.
 */
interface JobExecutionWithTime {
    val triggeredTime: Long
    /**
     * Triggered time is always present; started and finished times may be null.
     */
    val startedTime: Long?
    val finishedTime: Long?
}

/**
 * A job run with the repository and commit it ran on.
 */
interface JobExecutionWithChangeDetails {
    val repository: String
    val commit: String
}

/**
 * A job run with the commit it ran on, where known.
 */
interface JobExecutionWithCommitId {
    /**
     * Nullable, unlike commit in JobExecutionWithChangeDetails.
     */
    val commitId: String?
}

/**
 * A job run with what started it and how many changes it brought.
 */
interface JobExecutionWithTrigger {
    val triggerInfo: TriggerDTO
    /**
     * Every run carries a trigger; changesCount is the number of changes it brought.
     */
    val changesCount: Int
}
