package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.CallContextImpl
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.client.arenas.ClientArenaImpl
import circlet.platform.client.circlet.platform.client.arenas.ClientArenaConfig
import circlet.platform.metrics.Telemetry
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import kotlin.reflect.KClass

/**
 * The client's arena cache as the rest of the library sees it ([KCircletClient.arena]): refs resolve to the
 * records it holds, and it fetches the records it lacks.
 */
class ClientArenaManager(lifetime: Lifetime, client: KCircletClient, telemetry: Telemetry?) : RefResolver {
    val config = ClientArenaConfig()
    val cache = ArenasCache(lifetime, client, telemetry, config)

    /**
     * Only cached arenas are consulted and nothing is fetched, so null also means the arena is not
     * cached.
     */
    override fun <T : ARecord> resolveRef(ref: Ref<T>): T? = cache.get(ref.arenaId)?.lookupRef(ref)

    /**
     * The cached arena [arenaId]; with [connect] it is loaded from the server if it isn't yet ([trace] tells the log
     * who asked).
     */
    fun lookupArena(arenaId: String, connect: Boolean = true, trace: String? = null): ClientArena {
        // The arena is cached even when connect is false.
        val arena = cache.getOrCreate(arenaId)
        // Any status other than Connected or Connecting, such as FailedToConnect, starts a
        // connect, so repeated lookups don't connect twice.
        if (connect && arena.connectedStatus.value != ClientArenaImpl.ConnectedStatus.Connected
            && arena.connectedStatus.value != ClientArenaImpl.ConnectedStatus.Connecting) {
            log.debug { "connecting arena $arenaId${trace?.let { " for $it" } ?: ""}" }
            arena.connect()
        }
        return arena
    }

    /**
     * Makes sure the records of [refs] are in the cache, fetching the missing ones ([tag] tells the
     * log who asked).
     */
    suspend fun resolveRefsOrFetch(refs: Collection<Ref<*>>, tag: String = "resolveRefsOrFetch") {
        cache.resolver.resolve(refs, tag)
    }
}

private val log: KLogger = KLoggers.logger("ClientArenaManager")

/**
 * The arena cache behind a ref: its resolver, or the resolver behind the call context that made it.
 */
internal fun Ref<*>.arenaManager(): ClientArenaManager? {
    var resolver: RefResolver? = resolver
    // Unwraps nested call contexts down to the resolver at the bottom.
    while (resolver is CallContextImpl) resolver = resolver.resolver
    // Null when that resolver is not a ClientArenaManager.
    return resolver as? ClientArenaManager
}

/**
 * Collects the refs that [resolveRefsOrFetch] is to fetch.
 */
class RefFetchScope {
    /**
     * Kept in order, duplicates included.
     */
    internal val refs = mutableListOf<Ref<*>>()

    /**
     * The ref of the extension record of type [klass] of [ref]'s record, to be fetched.
     */
    fun <T : ExtRecord<*>> extensionRef(ref: Ref<*>, klass: KClass<T>): Ref<T> = ref.toExtensionRef(klass).also { refs.add(it) }
}

/**
 * Runs [body], then makes sure the records of the refs it asked for are in the cache, and gives [body]'s result.
 */
suspend fun <T> ClientArenaManager.resolveRefsOrFetch(body: suspend RefFetchScope.() -> T): T {
    val scope = RefFetchScope()
    // body runs in full before any fetch, so its result is made before the records it asked for
    // arrive.
    val result = scope.body()
    resolveRefsOrFetch(scope.refs)
    return result
}
