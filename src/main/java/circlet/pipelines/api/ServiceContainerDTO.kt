/*
 * Two kinds of service container share an id and an optional entry point.
 */
package circlet.pipelines.api

/**
 * A service container that runs beside a step.
 */
sealed class ServiceContainerDTO {
    abstract val id: String
    abstract val entryPoint: String?
}

/**
 * Image is optional here but required in UserServiceContainerDTO; environment is a list of
 * key–value pairs.
 */
data class ComposeServiceDTO(
    override val id: String,
    val serviceExecutionId: String,
    val name: String,
    val image: String?,
    val environment: List<Pair<String, String>>,
    override val entryPoint: String?,
    val essential: Boolean,
    val volumes: List<String>?
) : ServiceContainerDTO()

data class UserServiceContainerDTO(
    override val id: String,
    val image: String,
    val alias: String?,
    override val entryPoint: String?
) : ServiceContainerDTO()
