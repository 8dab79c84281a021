package circlet.persistence

internal class PersistedTableInsertClosure2(private val elements: List<Any>) : suspend (PersistedTable.PersistedTableUpdater) -> Unit {
    override suspend fun invoke(updater: PersistedTable.PersistedTableUpdater) {
        // Inserts one by one in list order within a single updater pass.
        elements.forEach { updater.insert(it) }
    }
}
