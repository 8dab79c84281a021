/*
 * Pairs a compute resource key with its state and an optional connection.
 */
package circlet.rd.api.spaceport

data class RdInstanceTypeComputeResourceDTO(
    val computeResourceKey: String,
    val state: RdInstanceTypeComputeResourceStateDTO,
    val connection: RdInstanceTypeComputeConnectionDTO?,
)
