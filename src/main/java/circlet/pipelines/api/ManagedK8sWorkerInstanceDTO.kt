/*
 * Concrete ManagedWorkerInstanceDTO whose constructor supplies the overridden id, externalId,
 * drain and deleted values.
 */
package circlet.pipelines.api

data class ManagedK8sWorkerInstanceDTO(
    override val id: String,
    override val externalId: String,
    override val drain: Boolean,
    override val deleted: Boolean
) : ManagedWorkerInstanceDTO()
