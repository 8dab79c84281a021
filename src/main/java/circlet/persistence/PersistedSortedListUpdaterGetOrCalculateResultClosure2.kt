/*
 * Predicate over id-keyed entries that holds for each BlockForUpdate whose updated flag is still
 * false.
 */
package circlet.persistence

internal object PersistedSortedListUpdaterGetOrCalculateResultClosure2 : (Map.Entry<String, PersistedSortedListUpdater.BlockForUpdate<*>>) -> Boolean {
    override fun invoke(it: Map.Entry<String, PersistedSortedListUpdater.BlockForUpdate<*>>): Boolean {
        return !it.value.updated
    }
}
