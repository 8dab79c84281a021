package circlet.pipelines.api

/**
 * One of execution entity (Job execution, step execution or job itself)
 * that has restricted status.
 */
public sealed class ResourcesStatusDTO {

    /**
     * Each subclass identifies the restricted entity by its own id; this is the reason for the
     * restriction.
     */
    public abstract val resourcesStatus: ResourcesStatus

    public data class Job(
        val jobId: String,
        override val resourcesStatus: ResourcesStatus
    ) : ResourcesStatusDTO()

    public data class JobExecution(
        val jobExecutionId: String,
        override val resourcesStatus: ResourcesStatus
    ) : ResourcesStatusDTO()

    public data class StepExecution(
        val stepExecutionId: String,
        override val resourcesStatus: ResourcesStatus
    ) : ResourcesStatusDTO()
}
