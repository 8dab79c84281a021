/*
 * Sealed base for instance details; concrete subclasses supply ids, drain and deleted flags.
 */
package circlet.pipelines.api

sealed class ManagedWorkerInstanceDetailsDTO {
    abstract val id: String
    abstract val externalId: String
    abstract val drain: Boolean
    abstract val deleted: Boolean
}
