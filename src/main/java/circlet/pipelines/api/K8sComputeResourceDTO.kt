/*
 * Carries one compute resource's sizes, with memory and optional volume in bytes, plus compute and
 * Rd suitability flags.
 */
package circlet.pipelines.api

data class K8sComputeResourceDTO(
    val id: String,
    val key: String,
    val name: String,
    val cpuMillis: Int,
    val memoryBytes: Long,
    val volumeSizeBytes: Long? = null,
    val suitableForCompute: Boolean,
    val suitableForRd: Boolean,
    val namespace: String?
)
