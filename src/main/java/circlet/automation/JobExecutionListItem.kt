package circlet.automation

import circlet.pipelines.api.JobExecutionDTO

/**
 * A job in a list of job executions: its latest [execution] for the commit, if it ran, whether a quality
 * gate requires it, and whether it still stands in the script.
 */
data class JobExecutionListItem(
    val jobId: String,
    val jobName: String,
    val execution: JobExecutionDTO?,
    val isRequired: Boolean,
    val status: JobStatus
)
