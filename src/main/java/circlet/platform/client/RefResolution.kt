package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.ExtRecord
import circlet.platform.api.OptionalRecord
import circlet.platform.api.Ref
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.circlet.platform.client.arenas.ClientFailureReason
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property
import runtime.reactive.Source
import kotlin.reflect.KClass

/**
 * The record of the ref, which must be known here (came with the reply, or is in the arena cache).
 */
fun <T : ARecord> Ref<T>.resolve(): T = resolveOrNull() ?: throw IllegalStateException("$this is not resolved")

/**
 * Null when the ref has no resolver, or its resolver does not know the record.
 */
fun <T : ARecord> Ref<T>.resolveOrNull(): T? = resolver?.resolveRef(this)

/**
 * The record of the ref, or why it is not at hand.
 */
fun <T : ARecord> Ref<T>.optResolve(): OptionalRecord<T> {
    resolveOrNull()?.let { return OptionalRecord.Present(it) }
    // If the arena is not in the cache, the ref fails with no record, for ArenaNotFoundInCache.
    val arena = arenaManager()?.cache?.get(arenaId)
        ?: return OptionalRecord.Failed(arenaId, id, null, ClientFailureReason.ArenaNotFoundInCache(arenaId))
    return arena.lookupOptionalRef(this)
}

/**
 * The extension and this function would both compile to the same static optResolve(Ref) method, so
 * this one needs another JVM name.
 */
@JvmName("optResolveOf")
fun <T : ARecord> optResolve(ref: Ref<T>): OptionalRecord<T> = ref.optResolve()

/**
 * The record of the ref, fetched from the server when it is not at hand.
 */
suspend fun <T : ARecord> Ref<T>.resolveOrFetch(): T = resolveOrFetchOrNull() ?: throw IllegalStateException("$this cannot be resolved")

suspend fun <T : ARecord> Ref<T>.resolveOrFetchOrNull(): T? {
    resolveOrNull()?.let { return it }
    val manager = arenaManager() ?: return null
    // Afterwards the record is read from the cache; the result is null if the arena is still
    // absent or the record did not resolve.
    manager.resolveRefsOrFetch(listOf(this))
    return manager.cache.get(arenaId)?.lookupRef(this)
}

/**
 * The records of the refs; each must be known here.
 */
fun <T : ARecord> List<Ref<T>>.resolveAll(): List<T> = map { it.resolve() }

/**
 * The ref of the extension record of type [klass] that belongs to this ref's record.
 */
fun <T : ExtRecord<*>> Ref<*>.toExtensionRef(klass: KClass<T>): Ref<T> {
    // With no arena manager, the global registry decides the extension arena.
    val arenas = (arenaManager()?.cache?.api?.registry ?: ExtendableSerializationRegistry.global).arenasRegistry
    val extArena = arenas.extArena(arenaId, klass)
    return Ref(id, extArena.arenaIdForExtRecord(id), resolver)
}

/**
 * The record of the ref as a property that follows the updates of its arena.
 */
fun <T : ARecord> Ref<T>.property(): Property<T> = RefProperty(this)

/**
 * Another JVM name, so this does not clash with the extension of the same signature.
 */
@JvmName("propertyOf")
fun <T : ARecord> property(ref: Ref<T>): Property<T> = ref.property()

/**
 * Like [property], fetching the record first when it is not at hand.
 */
suspend fun <T : ARecord> Ref<T>.propertyFetch(): Property<T> {
    // The record is fetched first, so reading the property's value does not throw.
    resolveOrFetch()
    return property()
}

/**
 * Another JVM name, so this does not clash with the extension of the same signature.
 */
@JvmName("propertyFetchOf")
suspend fun <T : ARecord> propertyFetch(ref: Ref<T>): Property<T> = ref.propertyFetch()

private class RefProperty<T : ARecord>(private val ref: Ref<T>) : Property<T> {
    // The record is resolved on every read and throws if it is not at hand.
    override val value: T get() = ref.resolve()

    override val changes: Source<T> = object : Source<T> {
        @Suppress("UNCHECKED_CAST")
        override fun forEach(lifetime: Lifetime, action: (T) -> Unit) {
            // With no arena manager, changes never fire. Otherwise the arena is created in the
            // cache if it is absent.
            val arena = ref.arenaManager()?.cache?.getOrCreate(ref.arenaId) ?: return
            // The arena sends updates for all its records; only this ref's id passes.
            arena.updates.forEach(lifetime) { record -> if (record.id == ref.id) action(record as T) }
        }
    }
}
