package circlet.platform.client

import circlet.platform.api.CallContext
import circlet.platform.api.PacketMeta
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonElement

/**
 * The calls of the generated proxies go through this service: `ApiService.x()` builds the proxy of service `x`,
 * which registers its version and sends each method as `makeCall`/`makeCallNotNull` with its arguments as a JSON
 * object. A failure answered by the server is thrown as `runtime.RpcException`.
 */
interface ApiService {
    /**
     * HttpApiService builds the CallContext of each reply from this registry, and parsers
     * deserialize through it.
     */
    val registry: ExtendableSerializationRegistry

    /**
     * Remembers the version hash of a service's proxy; it is sent with the calls to that service.
     */
    fun registerVersion(service: String, hash: String)

    /**
     * A number unique within this service, used to name the fluxes of subscriptions.
     */
    fun nextId(): Int

    /**
     * Calls [method] of [service] and ignores the result.
     */
    suspend fun makeCall(service: String, method: String, args: JsonElement, retry: Boolean, meta: PacketMeta? = null)

    /**
     * Calls [method] of [service] and parses a non-null result with [parser]; a null result gives null.
     */
    suspend fun <T> makeCall(
        service: String, method: String, args: JsonElement, retry: Boolean, meta: PacketMeta? = null,
        parser: suspend (JsonElement, CallContext) -> T
    ): T?

    /**
     * Calls [method] of [service] and parses the result with [parser]; a null result is an error.
     */
    suspend fun <T> makeCallNotNull(
        service: String, method: String, args: JsonElement, retry: Boolean, meta: PacketMeta? = null,
        parser: suspend (JsonElement, CallContext) -> T
    ): T
}

/**
 * A value parsed from a packet together with the context it was parsed in.
 */
data class ParseResult<out T>(val value: T, val context: CallContext)
