package circlet.code.review

import circlet.automation.JobExecutionListItem
import circlet.automation.JobStatus
import circlet.pipelines.common.api.ExecutionStatus

/**
 * Execution status, when present, decides the result; the job status is used only when there is no
 * execution.
 */
fun getAggregatedStatus(job: JobExecutionListItem): AggregatedAutomationStatus = run {
    job.execution?.let {
        when (it.status) {
            // Hibernated and skipped runs count as succeeded, not as stopped.
            ExecutionStatus.HIBERNATED,
            ExecutionStatus.SKIPPED,
            ExecutionStatus.FINISHED,
            -> AggregatedAutomationStatus.SUCCEEDED
            ExecutionStatus.FAILED -> AggregatedAutomationStatus.FAILED
            ExecutionStatus.SCHEDULED,
            ExecutionStatus.PENDING,
            ExecutionStatus.READY_TO_START,
            -> AggregatedAutomationStatus.WAITING
            ExecutionStatus.RUNNING,
            ExecutionStatus.RESTARTING,
            ExecutionStatus.HIBERNATING,
            ExecutionStatus.FINISHING,
            -> AggregatedAutomationStatus.RUNNING
            // A stop in progress already reports STOPPED rather than RUNNING.
            ExecutionStatus.TERMINATING -> AggregatedAutomationStatus.STOPPED
            ExecutionStatus.TERMINATED -> AggregatedAutomationStatus.STOPPED
        }
    } ?: run {
        // Both whens are exhaustive expressions, so a new enum value won't compile until it is
        // mapped.
        when (job.status) {
            JobStatus.UNKNOWN,
            JobStatus.ACTUAL,
            -> AggregatedAutomationStatus.NOT_STARTED
            JobStatus.MISSING -> AggregatedAutomationStatus.MISSING
        }
    }
}
