/*
 * Describes a service's container for an execution overview: image, environment pairs, arguments,
 * optional entry point, and preformatted memory and CPU requirements.
 */
package circlet.pipelines.api

sealed class ServiceExecutionOverviewDTOBase : ExecutionOverviewDTOBase() {
    data class Container(
        override val image : String,
        override val environment : List<Pair<String, String>>,
        override val args : List<String>,
        override val entryPoint: String?,
        override val formattedMemoryMbRequirement : String?,
        override val formattedCpuMillisRequirement : String?
    ) : ServiceExecutionOverviewDTOBase(), ContainerBase, WithEnvironment
}
