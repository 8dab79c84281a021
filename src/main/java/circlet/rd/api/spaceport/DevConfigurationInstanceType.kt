/*
 * Wraps a single instance type id string in a data class.
 */
package circlet.rd.api.spaceport

data class DevConfigurationInstanceType(
    val instanceTypeId: String,
)
