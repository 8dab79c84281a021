/*
 * Immutable snapshot of the queue split into pending, in-transit and failed lists.
 */
package circlet.platform.client.modifications

data class ModificationQueueState<T>(
    val pending: List<T> = emptyList(),
    val inTransit: List<T> = emptyList(),
    val failed: List<T> = emptyList()
)
