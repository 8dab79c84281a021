/*
 * Groups a pod with the event list and volume list kept for it.
 */
package circlet.pipelines.api

data class ManagedK8sPodDetailsDTO(
    val pod: ManagedK8sPodDTO,
    val podEvents: List<ManagedK8sEventDTO>,
    val volumes: List<ManagedK8sVolumeDTO>
)
