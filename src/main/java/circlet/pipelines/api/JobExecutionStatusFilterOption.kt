package circlet.pipelines.api

import circlet.client.api.automation.JobExecutionDisplayStatus

/**
 * A choice of the run status filter; each stands for one or more display statuses.
 */
enum class JobExecutionStatusFilterOption(vararg val displayStatus: JobExecutionDisplayStatus) {
    /**
     * Awaiting also matches runs waiting for workers or with no suitable workers, so filtering by
     * it shows all three.
     */
    Awaiting(JobExecutionDisplayStatus.Awaiting, JobExecutionDisplayStatus.WaitingForWorkers, JobExecutionDisplayStatus.NoSuitableWorkers),
    /**
     * Running includes restarting and finishing runs.
     */
    Running(JobExecutionDisplayStatus.Running, JobExecutionDisplayStatus.Restarting, JobExecutionDisplayStatus.Finishing),
    Succeeded(JobExecutionDisplayStatus.Succeeded),
    Failed(JobExecutionDisplayStatus.Failed),
    Stopped(JobExecutionDisplayStatus.Stopped),
    Skipped(JobExecutionDisplayStatus.Skipped)
}
