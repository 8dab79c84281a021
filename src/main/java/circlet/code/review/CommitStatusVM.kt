/*
 * Streams the external checks of one commit into a property, and turns execution statuses into the
 * aggregated statuses, summary text and icons a status list shows. getCommitStatuses fills the
 * property with the snapshot that comes with the service channel. It then keeps one entry per
 * task, as judged by forSameTask, by replacing or adding a check on each change event.
 * getAggregatedStatus folds execution statuses into aggregated ones, which aggregatedStatusMessage
 * and aggregatedStatusIcon turn into a count text and an icon.
 */
package circlet.code.review

import circlet.automation.JobExecutionListItem
import circlet.client.api.ProjectIdentifier
import circlet.code.api.ExecutionStatus
import circlet.code.api.ExternalCheckChangedEvent
import circlet.code.api.ExternalCheckDTO
import circlet.code.api.impl.externalChecksService
import circlet.platform.client.KCircletClient
import circlet.platform.client.durableFlux
import circlet.ui.CircletFontIconTypeface
import libraries.coroutines.extra.Lifetimed
import platform.client.ui.FontIcon
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * The external checks (commit statuses) of a commit, as list items.
 */
interface CommitStatusVM {
    /** The sections of the list shown collapsed; no list of a merge request has any. */
    val collapsedSections: Any?

    /** The checks, required ones first; null until they are loaded. */
    val listItems: Property<List<CommitStatusListItem>?>
}

fun Lifetimed.getCommitStatuses(
    client: KCircletClient,
    projectIdentifier: ProjectIdentifier,
    repository: String,
    commit: String
): Property<List<ExternalCheckDTO>?> {
    // Starts as null, so callers can tell checks that have not loaded yet from an empty list of
    // checks.
    val commitStatuses = mutableProperty<List<ExternalCheckDTO>?>(null)

    durableFlux(lifetime, client, { lim ->
        val service = client.api.externalChecksService
        val ch = service.getExternalChecksForCommitChannel(lim, projectIdentifier, repository, commit)

        // Writes the snapshot returned with the channel before handing the channel over, so the
        // events handled below are applied on top of it.
        commitStatuses.value = ch.initial
        ch.channel
    }) { changedCommitStatusEvent: ExternalCheckChangedEvent ->
        val commitStatusDTO = changedCommitStatusEvent.externalCheckDTO
        // Drops any entry for the same task and appends the new one; e.g. [A1, B] plus an event A2
        // gives [B, A2], and an event before any snapshot starts a one-item list.
        commitStatuses.value = (commitStatuses.value?.filterNot { it.forSameTask(commitStatusDTO) } ?: emptyList()) + commitStatusDTO
    }

    return commitStatuses
}

/**
 * Several execution statuses share one aggregated value: scheduled and pending both count as
 * waiting, hanging and failing still count as running, and failed-to-start counts as failed.
 */
fun getAggregatedStatus(executionStatus: ExecutionStatus) = when (executionStatus) {
    ExecutionStatus.SCHEDULED -> AggregatedAutomationStatus.WAITING
    ExecutionStatus.PENDING -> AggregatedAutomationStatus.WAITING
    ExecutionStatus.READY_TO_START -> AggregatedAutomationStatus.NOT_STARTED
    ExecutionStatus.HANGING -> AggregatedAutomationStatus.RUNNING
    ExecutionStatus.RUNNING -> AggregatedAutomationStatus.RUNNING
    ExecutionStatus.FAILING -> AggregatedAutomationStatus.RUNNING
    ExecutionStatus.SUCCEEDED -> AggregatedAutomationStatus.SUCCEEDED
    ExecutionStatus.TERMINATED -> AggregatedAutomationStatus.STOPPED
    ExecutionStatus.FAILED_TO_START -> AggregatedAutomationStatus.FAILED
    ExecutionStatus.FAILED -> AggregatedAutomationStatus.FAILED
}

fun getAggregatedStatus(check: CommitStatusListItem) = getAggregatedStatus(check.status.executionStatus)

fun aggregatedStatusMessage(
    requiredStatuses: List<AggregatedAutomationStatus>?,
    jobsDisabled: Boolean,
    jobExecutions: List<JobExecutionListItem>,
    aggregatedStatus: AggregatedAutomationStatus,
    requiredExternalChecks: List<CommitStatusListItem>?
): String {
    // Builds the count text only when required statuses are known and jobs are enabled; otherwise
    // it returns a fixed label.
    val s = if (requiredStatuses != null && !jobsDisabled) {
        // Despite its name, this counts the required jobs and required external checks that are in
        // the given aggregated status, whatever that status is; a null check list adds zero.
        val succeeded =
            jobExecutions.count { it.isRequired && getAggregatedStatus(it) == aggregatedStatus } +
                    (requiredExternalChecks?.count { it.required && getAggregatedStatus(it) == aggregatedStatus } ?: 0)
        // The denominator is the size of requiredStatuses, e.g. 2 matching jobs plus 1 matching
        // check against 4 required statuses under SUCCEEDED gives "3/4 checks passed".
        val statusMessage = when (aggregatedStatus) {
            AggregatedAutomationStatus.SUCCEEDED -> "passed"
            AggregatedAutomationStatus.NOT_STARTED -> "not started"
            AggregatedAutomationStatus.WAITING -> "pending"
            AggregatedAutomationStatus.RUNNING -> "in progress"
            AggregatedAutomationStatus.MISSING -> "missing"
            AggregatedAutomationStatus.STOPPED -> "stopped"
            AggregatedAutomationStatus.FAILED -> "failed"
        }
        "$succeeded/${requiredStatuses.size} checks $statusMessage"
    } else {
        "Automated checks"
    }
    return s
}

/**
 * The when has no else branch, so every aggregated status must be listed here with its icon.
 */
fun aggregatedStatusIcon(aggregatedStatus: AggregatedAutomationStatus): FontIcon {
    val icon = when (aggregatedStatus) {
        AggregatedAutomationStatus.SUCCEEDED -> CircletFontIconTypeface.SUCCESS_X_SMALL
        AggregatedAutomationStatus.NOT_STARTED -> CircletFontIconTypeface.NONE_X_SMALL
        AggregatedAutomationStatus.WAITING -> CircletFontIconTypeface.CLOCK_X_SMALL
        AggregatedAutomationStatus.RUNNING -> CircletFontIconTypeface.PROGRESS_X_SMALL
        AggregatedAutomationStatus.MISSING -> CircletFontIconTypeface.WARNING_X_SMALL
        AggregatedAutomationStatus.STOPPED -> CircletFontIconTypeface.FAILED_TO_START_X_SMALL
        AggregatedAutomationStatus.FAILED -> CircletFontIconTypeface.ERROR_X_SMALL
    }
    return icon
}
