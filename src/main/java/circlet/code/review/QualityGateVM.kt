/*
 * Maps an automation job to one aggregated status, and declares the view model for a merge
 * request's quality gate together with its approval and code owner rules.
 */
package circlet.code.review

import circlet.automation.JobExecutionListItem
import circlet.automation.JobStatus
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.QualityGatePermission
import circlet.pipelines.common.api.ExecutionStatus
import runtime.reactive.LoadingProperty
import runtime.reactive.Property

fun getAggregatedStatus(job: JobExecutionListItem): AggregatedAutomationStatus = run {
    // When the job has an execution, its status decides the result. The job status is consulted
    // only when the execution is null.
    job.execution?.let {
        when (it.status) {
            // Hibernated and skipped executions count as succeeded, the same as finished ones.
            ExecutionStatus.HIBERNATED,
            ExecutionStatus.SKIPPED,
            ExecutionStatus.FINISHED,
            -> AggregatedAutomationStatus.SUCCEEDED
            ExecutionStatus.FAILED -> AggregatedAutomationStatus.FAILED
            // Executions that have not started running yet count as waiting. Hibernating and
            // finishing executions, below, still count as running.
            ExecutionStatus.SCHEDULED,
            ExecutionStatus.PENDING,
            ExecutionStatus.READY_TO_START,
            -> AggregatedAutomationStatus.WAITING
            ExecutionStatus.RUNNING,
            ExecutionStatus.RESTARTING,
            ExecutionStatus.HIBERNATING,
            ExecutionStatus.FINISHING,
            -> AggregatedAutomationStatus.RUNNING
            ExecutionStatus.TERMINATING -> AggregatedAutomationStatus.STOPPED
            ExecutionStatus.TERMINATED -> AggregatedAutomationStatus.STOPPED
        }
    } ?: run {
        // For example, a job with status ACTUAL and a null execution gives NOT_STARTED.
        when (job.status) {
            JobStatus.UNKNOWN,
            JobStatus.ACTUAL,
            -> AggregatedAutomationStatus.NOT_STARTED
            JobStatus.MISSING -> AggregatedAutomationStatus.MISSING
        }
    }
}

/**
 * The quality gate of a merge request: its settings and whether it passed, the approval rules and
 * code owner rules with the reviewers that satisfy them, and whether a required check failed.
 */
interface QualityGateVM {
    val participants: Property<CodeReviewParticipants>
    val qualityGateSettings: MergeRequestQualityGateSettings
    /**
     * Nullable, so besides passed and failed, the gate may hold no outcome.
     */
    val passed: Boolean?
    val permission: QualityGatePermission
    val hasFailedChecks: LoadingProperty<Boolean>
    val restrictionItemResolver: RestrictionItemResolverImpl
    val approvalRules: List<ApprovalRuleVM>
    val codeOwnerRules: List<CodeOwnerApprovalRuleVM>
}
