/*
 * Holds the same id, external id, az, drain and deleted fields as instance details.
 */
package circlet.pipelines.api

data class ManagedEc2WorkerInstanceDetailsDTO(
    override val id: String,
    override val externalId: String,
    val az: String,
    override val drain: Boolean,
    override val deleted: Boolean
) : ManagedWorkerInstanceDetailsDTO()
