/*
 * Inserts each element, in list order, through the table updater it is given.
 */
package circlet.persistence

internal class PersistedTableInsertClosure2(private val elements: List<Any>) : suspend (PersistedTable<Any>.PersistedTableUpdater) -> Unit {
    override suspend fun invoke(updater: PersistedTable<Any>.PersistedTableUpdater) {
        elements.forEach { updater.insert(it) }
    }
}
