/*
 * Pairs a container image with optional environment variables, which are null by default.
 */
package circlet.rd.api.spaceport

data class RdDevContainer(
    val image: RdDevContainerImage,
    val envVars: List<EnvVar>? = null
)
