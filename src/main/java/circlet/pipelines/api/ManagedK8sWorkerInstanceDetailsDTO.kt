/*
 * Holds one K8s worker instance's overridden base fields plus pod details, which may be null.
 */
package circlet.pipelines.api

data class ManagedK8sWorkerInstanceDetailsDTO(
    override val id: String,
    override val externalId: String,
    override val drain: Boolean,
    override val deleted: Boolean,
    val podDetails: ManagedK8sPodDetailsDTO?,
) : ManagedWorkerInstanceDetailsDTO()
