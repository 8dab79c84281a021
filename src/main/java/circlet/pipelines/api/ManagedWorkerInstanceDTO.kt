/*
 * Sealed base whose concrete subclasses must supply ids plus drain and deleted flags.
 */
package circlet.pipelines.api

sealed class ManagedWorkerInstanceDTO {
    abstract val id: String
    abstract val externalId: String
    abstract val drain: Boolean
    abstract val deleted: Boolean
}
