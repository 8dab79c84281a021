package circlet.platform.client.modifications

/**
 * The outcome of merging a new modification into a queued one: [Changed] replaces the queued one by the merged
 * [value], [Unchanged] merges nothing (both stay queued), [Removed] drops both (they cancel out).
 */
sealed class ModificationChangeResult<T> {
    class Changed<T>(val value: T) : ModificationChangeResult<T>()
    /**
     * Unchanged and Removed carry no value; each is a class, not an object, because an object
     * cannot take T.
     */
    class Unchanged<T> : ModificationChangeResult<T>()
    class Removed<T> : ModificationChangeResult<T>()
}

/**
 * Where a queue keeps its modifications not yet sent, so that they survive a restart.
 */
interface ModificationQueuePersistence<T> {
    /**
     * Read back after a restart; empty when nothing was queued.
     */
    suspend fun load(): List<PersistedModification<T>>
    suspend fun save(entries: List<PersistedModification<T>>)
}
