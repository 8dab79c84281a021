/*
 * Carries one worker instance's ids, az value, and its drain and deleted flags.
 */
package circlet.pipelines.api

data class ManagedEc2WorkerInstanceDTO(
    override val id: String,
    override val externalId: String,
    val az: String,
    override val drain: Boolean,
    override val deleted: Boolean
) : ManagedWorkerInstanceDTO()
