package circlet.client.api.automation

import circlet.platform.api.serialization.ApiSerializable

/**
 * The status of a job run as shown to users; waiting for workers is told apart from having none that fit.
 */
@ApiSerializable
enum class JobExecutionDisplayStatus {
    Awaiting,
    WaitingForWorkers,
    /**
     * Unlike WaitingForWorkers, this means no worker fits the job at all.
     */
    NoSuitableWorkers,
    Running,
    Restarting,
    Finishing,
    Succeeded,
    Failed,
    Stopped,
    Skipped
}
