/*
 * Lists the three states a compute resource of an instance type can take.
 */
package circlet.rd.api.spaceport

enum class RdInstanceTypeComputeResourceStateDTO {
    ACTIVE,
    INACTIVE,
    UNAVAILABLE,
}
