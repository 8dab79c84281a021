/*
 * Describes an instance type by id, name, vCPU count, memory in MB and volume in GB, plus whether
 * it is enabled; active defaults to true and is tied to the RdInstanceTypeActive flag.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
data class RdInstanceType(
    val id: String,
    val name: String,
    val vcpus: Int,
    val memMb: Int,
    val volumeGb: Int,
    val enabled: Boolean,
    @ApiFlagAnnotation(cls = RdConfigService.Flags.RdInstanceTypeActive::class)
    val active: Boolean? = true
)
