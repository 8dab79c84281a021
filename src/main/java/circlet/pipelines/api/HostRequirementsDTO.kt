package circlet.pipelines.api

/**
 * What a host step asks of the worker that runs it.
 */
data class HostRequirementsDTO(
    val osType: OsType?,
    val workerTags: List<String>,
    val minCpu: ResourceValue?,
    val minMemory: ResourceValue?
)

/**
 * The operating system that a host step may ask of its worker.
 */
enum class OsType {
    Linux,
    Windows,
    MacOS
}
