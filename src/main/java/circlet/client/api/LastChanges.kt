/*
 * Pairs a list of RevisionInfo entries with a separate total count.
 */
package circlet.client.api

data class LastChanges(
    val lastChanges: kotlin.collections.List<RevisionInfo>,
    val totalChanges: Int,
)
