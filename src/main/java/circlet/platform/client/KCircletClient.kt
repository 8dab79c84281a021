package circlet.platform.client

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.metrics.Telemetry
import circlet.platform.metrics.product.Metrics
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.persistence.Persistence
import runtime.reactive.Property
import java.util.concurrent.ConcurrentHashMap

/**
 * The client of one server ([server]: its address, e.g. `https://host`): its calls go through [api], authorised
 * with the tokens of [tokenSource]; the records it has seen are kept in [arena]; what it stores between uses goes to
 * [persistence]; product metrics go to [metrics], when given.
 */
class KCircletClient(
    override val lifetime: Lifetime,
    val server: String,
    val tokenSource: TokenSource,
    val registry: ExtendableSerializationRegistry = ExtendableSerializationRegistry.global,
    val persistence: Persistence = InMemoryPersistence(),
    val metrics: Metrics? = null,
    telemetry: Telemetry? = null,
) : Lifetimed, ConnectionStatusSource {
    val api: HttpApiService = HttpApiService(server.trimEnd('/'), tokenSource, registry)
    val arena: ClientArenaManager = ClientArenaManager(lifetime, this, telemetry)

    /** The kind of client this is: a desktop one, not a mobile app. */
    val clientType: ClientType = ClientType(mobile = false)

    /**
     * The client reports the connection state of its API service; it keeps no state of its own.
     */
    override val connectionStatus: Property<ConnectionStatus> get() = api.connectionStatus

    /**
     * This runs after both properties above are set, so the arena exists here; refs that come with
     * replies then resolve through this client's arena cache.
     */
    init {
        api.resolver = arena
    }
}

/**
 * The part of the client's persistence kept for [name] at [key].
 */
fun KCircletClient.persistence(name: String, key: String): Persistence = persistence.substorage(name).substorage(key)

/**
 * A persistence that lasts as long as the process.
 */
class InMemoryPersistence : Persistence {
    // A concurrent map, since the suspending get and put may run at once on different threads.
    private val values = ConcurrentHashMap<String, String>()

    override suspend fun get(key: String): String? = values[key]

    override suspend fun put(key: String, value: String) {
        values[key] = value
    }
}

/**
 * The kind of a client of the server: a mobile app or not.
 */
class ClientType(val mobile: Boolean)
