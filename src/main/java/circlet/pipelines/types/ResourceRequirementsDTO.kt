/*
 * Holds minimum CPU, memory and volume-size values, and only the volume size may be null.
 */
package circlet.pipelines.types

data class ResourceRequirementsDTO(val minCpuMillis: Long, val minMemoryBytes: Long, val minVolumeSizeBytes: Long?)
