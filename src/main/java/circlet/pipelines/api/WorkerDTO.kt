package circlet.pipelines.api

import circlet.client.api.CPrincipal
import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.pipelines.common.api.ComputePoolKey
import circlet.pipelines.common.api.WorkerScope
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref

/**
 * A worker that runs steps of jobs: who owns it, the pool it serves, its state and its load.
 */
data class WorkerDTO(
    val id: String,
    val name: String,
    val owner: Ref<TD_MemberProfile>?,
    val ownerPrincipal: CPrincipal?,
    val info: WorkerInfoDTO,
    val computePool: WorkerComputePoolDTO,
    val version: WorkerVersionDTO,
    val lastAccessTime: KotlinXDateTime?,
    val status: WorkerStatus,
    val scope: WorkerScope,
    val suspended: Boolean,
    val projects: List<Ref<PR_Project>>?,
    val tags: List<WorkerTagDTO>,
    val stepsStats: WorkerStepsStatsDTO,
    val workerStats: WorkerStatsDTO,
    val workerCapabilities: List<WorkerCapability>,
    val permanentTokenInfo: WorkerPermanentTokenInfoDTO?
)

/**
 * WorkerDTO also has a separate suspended flag beside this status.
 */
enum class WorkerStatus {
    ONLINE,
    OFFLINE,
    SUSPENDED
}

/**
 * A feature that a worker may offer beyond running steps.
 */
enum class WorkerCapability {
    /**
     * Listed in WorkerDTO.workerCapabilities; that list may be empty.
     */
    EXTENDED_LOCAL_DOCKER_CAPABILITIES
}

/** The compute pool that a worker serves. */
data class WorkerComputePoolDTO(val key: ComputePoolKey, val name: String)

/** The version a worker runs, and why it failed to update, if it did. */
data class WorkerVersionDTO(val workerVersion: String?, val updateError: UpdateErrorDTO?)

/**
 * The message may be null; errorType always gives the kind of failure.
 */
data class UpdateErrorDTO(val message: String?, val errorType: WorkerError)

/** What went wrong with a worker. */
enum class WorkerError {
    /**
     * The kinds of failure that an update error reports in errorType.
     */
    StartError,
    DownloadError,
    Error
}

/** A tag given to a worker; steps may require workers with given tags. */
data class WorkerTagDTO(val name: String)

/** How many steps a worker ran on each day. */
data class WorkerStepsStatsDTO(val activity: List<Pair<KotlinXDate, Int>>)

/** The state of a worker's machine. */
data class WorkerStatsDTO(val volumeFreeSpace: String?, val diskPressure: Boolean, val cpuLimit: String?, val memoryLimit: String?)

/** A worker's event: the worker as it is now. */
data class WorkerChangedEvent(val worker: WorkerDTO)

/** The worker that a step ran on. */
data class WorkerDetails(val id: String, val name: String)
