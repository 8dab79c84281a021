/*
 * Removes each id in list order through the given table updater, which skips ids it cannot find.
 */
package circlet.persistence

internal class PersistedTableRemoveClosure2(private val ids: List<String>) : suspend (PersistedTable<*>.PersistedTableUpdater) -> Unit {
    override suspend fun invoke(updater: PersistedTable<*>.PersistedTableUpdater) {
        ids.forEach { updater.remove(it) }
    }
}
