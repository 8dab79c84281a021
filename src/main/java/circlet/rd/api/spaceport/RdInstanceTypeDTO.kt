/*
 * Summarises one instance type: its two identifiers, name, CPU, memory and volume sizes, and an
 * active flag.
 */
package circlet.rd.api.spaceport

import circlet.client.api.compute.CpuAmount
import circlet.client.api.compute.MemoryAmount

data class RdInstanceTypeDTO(
    val id: String,
    val instanceTypeId: String,
    val name: String,
    val cpu: CpuAmount,
    val memory: MemoryAmount,
    val volume: MemoryAmount,
    val active: Boolean,
)
