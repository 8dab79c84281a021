/*
 * Describes a PVC by name, storage class name, capacity in bytes and phase.
 */
package circlet.pipelines.api

data class ManagedK8sPvcDTO(
    val name: String,
    val storageClassName: String,
    val capacityBytes: Long,
    val phase: String
)
