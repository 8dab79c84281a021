/*
 * Keeps a registry of arenas, guarded by a lock on the arena map, indexed by the hash of each
 * arena's prefix and grouped by record type. It resolves an id to its arena by trying the id's
 * leading substrings against that index. Ext arenas are found by a parent arena plus a record
 * type. A second pair of maps, under its own lock, holds per-arena tombstone factories and
 * per-type tombstone selectors. tombstone() picks a factory by prefix match on a ref's arena id
 * and casts the result to the ref's type.
 */
package circlet.platform.api

import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

class ClientArenaRegistry : ArenaTypesRegistry {

    /**
     * Keyed by prefix.hashCode(), so two different arenas whose prefixes share a hash can never
     * both be registered.
     */
    private val arenas = LinkedHashMap<Int, Arena<*>>()
    private val arenaTypes = LinkedHashMap<KClass<out ARecord>, MutableList<Arena<*>>>()
    private var arenaPrefixMaxLength: Int = 0

    private val arenaTSRegistry = LinkedHashMap<Arena<*>, (String, String, CallContext) -> ARecord>()
    private val arenaTSSelectors = LinkedHashMap<KClass<out ARecord>, RefSelector>()

    inline fun <reified T : ARecord> registerArena(arena: Arena<T>) = registerArena(arena, T::class)

    fun <T : ARecord> registerArena(arena: Arena<T>, type: KClass<T>) {
        synchronized(arenas) {
            val hash = arena.prefix.hashCode()
            val registered = arenas[hash]
            if (registered != null) {
                // Registering an arena equal to the stored one again does nothing; only a
                // different arena with the same hash throws.
                if (registered != arena) {
                    throw IllegalArgumentException("Arena's hash collision '$hash': trying to add $arena, in cache $registered")
                }
            } else {
                arenas[hash] = arena

                arenaTypes.getOrPut(type) { ArrayList() }.add(arena)

                // Limits how many prefix lengths arena() has to try.
                arenaPrefixMaxLength = max(arenaPrefixMaxLength, arena.prefix.length)
            }
        }
    }

    fun arena(arenaId: String): Arena<*>? = synchronized(arenas) {
        // Longest registered prefix of the id wins
        for (i in min(arenaPrefixMaxLength, arenaId.length) downTo 1) {
            val arenaPrefix = arenaId.subSequence(0, i)
            arenas[arenaPrefix.hashCode()]?.let {
                // A hash hit is not proof, since different prefixes can share a hash. For example,
                // id "abc" with a max prefix length of 2 tries "ab", then "a".
                if (it.prefix == arenaPrefix) {
                    return it
                }
            }
        }
        return null
    }

    override fun arenas(type: KClass<out ARecord>): Collection<Arena<out ARecord>> = synchronized(arenas) {
        arenaTypes[type] ?: error("Arena record type ${type.simpleName} is not registered")
    }

    override fun extArena(parentArenaId: String, type: KClass<out ExtRecord<out ARecord>>): ExtArena<out ARecord> =
        synchronized(arenas) {
            val arena = arena(parentArenaId) ?: error("Arena for id '$parentArenaId' is not found")
            val arenas = arenaTypes[type] ?: error("Arena record type '${type.simpleName}' is not registered")
            // Returns the first ext arena of this type whose parent equals the arena resolved from
            // the id.
            arenas.firstOrNull { (it as? ExtArena<*>)?.parent == arena } as? ExtArena<out ARecord>
                ?: error("Ext arena with parent '$arena' and types of records '${type.simpleName}' is not found")
        }

    fun registerTombstone(arena: Arena<*>, ts: (arenaId: String, id: String, context: CallContext) -> ARecord) {
        synchronized(arenaTSRegistry) { arenaTSRegistry[arena] = ts }
    }

    fun <T : ARecord> tombstone(ref: Ref<T>, context: CallContext): T = synchronized(arenaTSRegistry) {
        // Longest prefixes are tried first. A single arena matches only an exact id; the others
        // also match any id that starts with their prefix.
        val arena = arenaTSRegistry.keys.sortedByDescending { it.prefix.length }.firstOrNull {
            it.prefix == ref.arenaId || (!it.single && ref.arenaId.startsWith(it.prefix))
        } ?: error("Tombstone for arena ${ref.arenaId} is not found")
        val fn = arenaTSRegistry[arena]!!
        @Suppress("UNCHECKED_CAST")
        return fn(ref.arenaId, ref.id, context) as T
    }

    inline fun <reified T : ARecord> registerTombstoneSelector(arena: Arena<T>) =
        registerTombstoneSelector(T::class, arena)

    fun <T : ARecord> registerTombstoneSelector(type: KClass<T>, arena: Arena<T>) = synchronized(arenaTSSelectors) {
        arenaTSSelectors[type] = RefSelector(
                arenaId = tombstoneId(arena),
                selector = "__TS__"
        )
    }

    fun tombstoneSelector(type: KClass<out ARecord>): RefSelector = synchronized(arenaTSSelectors) {
        arenaTSSelectors.getValue(type)
    }

    fun cleanupTombstoneRegistry() = synchronized(arenaTSRegistry) {
        arenaTSRegistry.clear()
        arenaTSSelectors.clear()
    }
}
