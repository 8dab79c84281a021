/*
 * Pairs a PVC with two separate event lists, pvcEvents and pvEvents.
 */
package circlet.pipelines.api

data class ManagedK8sVolumeDTO(
    val pvc: ManagedK8sPvcDTO,
    val pvcEvents: List<ManagedK8sEventDTO>,
    val pvEvents: List<ManagedK8sEventDTO>
)
