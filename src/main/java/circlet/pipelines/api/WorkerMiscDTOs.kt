package circlet.pipelines.api

import circlet.platform.api.KotlinXDateTime

/** An extra host entry given to the worker's Docker containers. */
data class DockerExtraHost(val host: String, val mapping: String)

/** The free disk, memory and CPU of a managed worker. */
data class ManagedWorkerResourcesDTO(val volumeFreeSpace: Long, val memoryBytes: Long, val cpuMillis: Int)

/** A step that ran on a managed worker. */
data class ManagedWorkerStepDTO(
    val graphExecutionId: String,
    val stepExecutionId: String,
    val workerId: String,
    val createdTime: KotlinXDateTime,
    val lastSeenTime: KotlinXDateTime,
    val status: String
)

/** The configuration of a connection to EC2, and whether it works. */
data class Ec2ConfigurationDTO(val roleArn: String, val region: String?, val status: Ec2ConnectionStatus)

/**
 * The status field of Ec2ConfigurationDTO holds one of these values.
 */
enum class Ec2ConnectionStatus {
    CONNECTED,
    NOT_CONNECTED,
    ERROR
}

/** The worker version that the server offers, and whether it is locked. */
data class WorkerActiveVersionDTO(val version: String, val locked: Boolean)

/** How a worker's version stands against the active one. */
enum class VersionStatus {
    UP_TO_DATE,
    OUTDATED,
    UNSUPPORTED
}

/** The order of a worker list. */
sealed class WorkerSortOrder {
    /**
     * Every order carries its direction in sort, and the subtype picks the key. Two orders are
     * equal only when both the subtype and the direction match.
     */
    abstract val sort: SortOrderType

    data class AccessTime(override val sort: SortOrderType) : WorkerSortOrder()

    data class Name(override val sort: SortOrderType) : WorkerSortOrder()
}
