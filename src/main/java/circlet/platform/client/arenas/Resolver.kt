package circlet.platform.client.arenas

import circlet.platform.api.Ref
import circlet.platform.client.ArenasCache

/**
 * Resolves refs through the arena cache: the records the cache lacks are fetched from the server.
 */
class Resolver(private val cache: ArenasCache) {
    suspend fun resolve(refs: Collection<Ref<*>>, actionHint: String) {
        // A ref is missing when its arena is not cached, or when the arena lacks it even as
        // unresolved.
        val missing = refs.filter { ref -> cache.get(ref.arenaId)?.lookupRef(ref, acceptUnresolved = true) == null }
        // Nothing is fetched when all refs are at hand.
        if (missing.isNotEmpty()) {
            log.debug { "resolving ${missing.size} refs for $actionHint" }
            cache.fetch(missing)
        }
    }
}
