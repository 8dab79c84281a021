/*
 * Holds the same sizes as the summary type, but lists the type's compute resources in place of an
 * active flag.
 */
package circlet.rd.api.spaceport

import circlet.client.api.compute.CpuAmount
import circlet.client.api.compute.MemoryAmount

data class RdInstanceTypeDetailsDTO(
    val id: String,
    val instanceTypeId: String,
    val name: String,
    val cpu: CpuAmount,
    val memory: MemoryAmount,
    val volume: MemoryAmount,
    val computeResources: List<RdInstanceTypeComputeResourceDTO>,
)
