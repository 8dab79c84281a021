/*
 * Describes one environment variable as a name and value with an optional description.
 */
package circlet.rd.api.devconfig

data class EnvironmentVariable(
    val name: String,
    val value: String,
    val description: String? = null,
)
