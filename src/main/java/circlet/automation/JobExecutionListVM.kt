package circlet.automation

import runtime.reactive.Property

/**
 * The automation jobs of a commit with their executions; [executions] is null until they are known,
 * [status] is null until the commit's automation script has been evaluated.
 */
interface JobExecutionListVM {
    val mode: JobExecutionListMode
    /**
     * Null means the jobs are not known yet; an empty list means there are none.
     */
    val executions: Property<List<JobExecutionListItem>?>
    val status: Property<CommitEvaluationStatus?>
}
