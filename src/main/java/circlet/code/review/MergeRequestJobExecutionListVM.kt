/*
 * Wraps another job execution list, forwarding everything except the mode and the executions, and
 * marks the jobs a quality gate requires. Executions of required jobs come first with isRequired
 * set, then one entry for each required job with no execution, then all other executions. The
 * extension function gives a view of the same list that keeps only the required entries.
 */
package circlet.code.review

import circlet.automation.CommitEvaluationStatus
import circlet.automation.JobExecutionListItem
import circlet.automation.JobExecutionListMode
import circlet.automation.JobExecutionListVM
import circlet.automation.JobStatus
import circlet.code.api.QualityGateAutomationJob
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.derived

class MergeRequestJobExecutionListVM(
    override val lifetime: Lifetime,
    delegate: JobExecutionListVM,
    requiredAutomationJobs: Set<QualityGateAutomationJob>?,
    val jobsEnabled: Boolean
) : JobExecutionListVM by delegate, Lifetimed {
    override val mode: JobExecutionListMode = JobExecutionListMode.PLAIN
    
    override val executions: Property<List<JobExecutionListItem>?> = derived {
        // A null list from the delegate counts as empty, so required jobs are still listed and
        // this result is never null.
        val executions = delegate.executions.live ?: emptyList()
        // A required job without an execution is MISSING once the commit evaluation has succeeded
        // or jobs are disabled; otherwise it is UNKNOWN, since executions may still appear.
        val hasDataAboutCurrentCommit = delegate.status.live is CommitEvaluationStatus.Succeeded ||
                !jobsEnabled
        val requiredAutomationJobIds = requiredAutomationJobs?.associateBy { it.id } ?: emptyMap()
        val requiredAutomationJobIdsSet = requiredAutomationJobIds.keys
        val executionsJobIds = executions.map { it.jobId }.toSet()
        // With required jobs a and b and executions for a and c, this is {b}; the result is a
        // (required), a placeholder for b, then c.
        val nonExecutedJobIds = requiredAutomationJobIdsSet - executionsJobIds
        
        val (required, notRequired) = executions.partition { it.jobId in requiredAutomationJobIdsSet }
        
        val requiredItems = required.map { it.copy(isRequired = true) }
        val jobsThatWasNotExecuted = nonExecutedJobIds.map { jobId ->
            val job = requiredAutomationJobIds.getValue(jobId)
            JobExecutionListItem(
                job.id,
                job.name,
                null,
                true,
                if (hasDataAboutCurrentCommit) JobStatus.MISSING else JobStatus.UNKNOWN
            )
        }
        
        requiredItems + jobsThatWasNotExecuted + notRequired
    }
}

/** The same list with only the executions of the jobs the quality gate requires. */
fun MergeRequestJobExecutionListVM.filterOutOptionalJobs(): JobExecutionListVM {
    val all = this
    return object : JobExecutionListVM by all {
        override val executions: Property<List<JobExecutionListItem>?> = all.derived { all.executions.live?.filter { it.isRequired } }
    }
}
