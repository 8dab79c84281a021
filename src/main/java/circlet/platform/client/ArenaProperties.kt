package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * The records of the arena as they are now (archived ones included).
 */
fun <T : ARecord> ClientArena.records(): List<T> = allRecordsList()

/**
 * The JVM name keeps this apart from the extension above, since both would compile to the same
 * static records(ClientArena).
 */
@JvmName("recordsOf")
fun <T : ARecord> records(arena: ClientArena): List<T> = arena.records()

/**
 * The records of the arena, kept up to date with its updates while [lifetime] lasts; without [includeArchived]
 * the archived records are left out.
 */
fun <T : ARecord> ClientArena.recordsLive(lifetime: Lifetime, includeArchived: Boolean = true): Property<List<T>> {
    // The whole list is read again each time, so a batch of any size sets the property once.
    fun current(): List<T> = allRecordsList<T>().filter { includeArchived || !it.archived }
    val result = mutableProperty(current())
    // Only batchUpdates refresh it, and the subscription ends with lifetime.
    batchUpdates.forEach(lifetime) { result.value = current() }
    return result
}

/**
 * The record of the ref in [arena] as a property, null while the arena doesn't have it.
 */
infix fun <T : ARecord> Ref<T>.nullableProperty(arena: ClientArena): Property<T?> {
    val ref = this
    return object : Property<T?> {
        /**
         * The record is looked up on every read and never cached.
         */
        override val value: T? get() = arena.lookupRef(ref)

        override val changes: runtime.reactive.Source<T?> = object : runtime.reactive.Source<T?> {
            @Suppress("UNCHECKED_CAST")
            override fun forEach(lifetime: Lifetime, action: (T?) -> Unit) {
                // Only updates with this ref's id are passed on, and the cast relies on the arena
                // holding a T under that id.
                arena.updates.forEach(lifetime) { record -> if (record.id == ref.id) action(record as T) }
            }
        }
    }
}
