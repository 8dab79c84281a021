/*
 * The connection of KCircletClient to its server: each call is one HTTP POST of a packet (OkHttp).
 *
 * POST {server}/api/packet, headers `Authorization: Bearer <access token>` (from the token source, omitted when it
 * has none) and `Content-Type: application/json; charset=utf-8`.
 * Request body, the RequestPacket: {"id": Int, "path": "Service/method", "payload": {args}, "meta": {...}?,
 *   "version": "hash"?}. `meta` holds PacketMeta's non-null properties (subscriptions: path `flux/Service/method`,
 *   the flux id under `fluxId` or `to`); `version` is the hash registered for the service.
 * Response 200, the ResponsePacket: {"id": same, "path": same, "payload": result or null, "failure": {...}?}.
 *   A `failure` (FailureInfo JSON, at least {"message": "..."}) is thrown as RpcException; so is any other
 *   HTTP status (message: `error_description`, else `message`, else "HTTP <status>"). A transport error is an
 *   XHRException.
 * Channels: path `flux/poll` with payload {"fluxId": id} answers the array of items pushed to the flux since the
 *   last poll (a failure ends the flux); path `flux/terminate` with the same payload ends it.
 */
package circlet.platform.client

import circlet.platform.api.CallContext
import circlet.platform.api.CallContextImpl
import circlet.platform.api.PacketMeta
import circlet.platform.api.RefResolver
import circlet.platform.api.RequestPacket
import circlet.platform.api.ResponsePacket
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.circlet.platform.client.arenas.FullResolve
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.node.ValueNode
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import runtime.FailureInfo
import runtime.RpcException
import runtime.message
import runtime.json.JsonArrayWrapper
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueWrapper
import runtime.json.jsonNodeOf
import runtime.net.XHRException
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class HttpApiService(
    private val server: String,
    private val tokenSource: TokenSource?,
    override val registry: ExtendableSerializationRegistry,
    private val http: OkHttpClient = OkHttpClient(),
) : ApiService {
    /**
     * NON_NULL drops null fields from what the mapper writes and from meta's tree.
     */
    private val mapper = ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL)
    /**
     * Packet ids start at 1 and never repeat within one service instance.
     */
    private val ids = AtomicInteger()
    /**
     * Keyed by the plain service name. send strips "flux/" before looking a version up.
     */
    private val versions = ConcurrentHashMap<String, String>()

    /**
     * Where the refs in replies resolve besides the records that came with them (the client's arena cache).
     */
    @Volatile
    var resolver: RefResolver? = null

    /**
     * Connected from the start, until the first transport failure.
     */
    private val _connectionStatus = mutableProperty<ConnectionStatus>(ConnectionStatus.Connected)

    /**
     * Connected until a call cannot reach the server, and again after one does.
     */
    val connectionStatus: Property<ConnectionStatus> get() = _connectionStatus

    /**
     * The API flags the server announced (flag set name to flag numbers), null while unknown.
     */
    @Volatile
    var flags: Map<String, Set<Int>>? = null

    override fun registerVersion(service: String, hash: String) {
        versions[service] = hash
    }

    override fun nextId(): Int = ids.incrementAndGet()

    override suspend fun makeCall(service: String, method: String, args: JsonElement, retry: Boolean, meta: PacketMeta?) {
        send(service, method, args, retry, meta)
    }

    override suspend fun <T> makeCall(
        service: String, method: String, args: JsonElement, retry: Boolean, meta: PacketMeta?,
        parser: suspend (JsonElement, CallContext) -> T
    ): T? {
        // A JSON null reply gives null without calling parser.
        val payload = send(service, method, args, retry, meta) ?: return null
        return parse(payload, parser)
    }

    override suspend fun <T> makeCallNotNull(
        service: String, method: String, args: JsonElement, retry: Boolean, meta: PacketMeta?,
        parser: suspend (JsonElement, CallContext) -> T
    ): T {
        // A null reply throws an RpcException, like a failure from the server.
        val payload = send(service, method, args, retry, meta)
            ?: throw rpcException("$service.$method returned no value")
        return parse(payload, parser)
    }

    /**
     * Parses a reply; within [withFullResolve], the records of the refs in it are fetched first.
     */
    private suspend fun <T> parse(payload: JsonElement, parser: suspend (JsonElement, CallContext) -> T): T {
        // A fresh context for each reply collects the refs its parser meets.
        val context = CallContextImpl(registry, resolver)
        val result = parser(payload, context)
        // The fetch happens only under FullResolve and with a ClientArenaManager resolver, and it
        // completes before the result is returned.
        if (currentCoroutineContext()[FullResolve] != null) (resolver as? ClientArenaManager)?.resolveRefsOrFetch(context.refs)
        return result
    }

    /**
     * Sends the call and returns the payload of the reply, null for a JSON null. With [retry], a call that
     * fails in transport is sent again, up to [ATTEMPTS] times in all.
     */
    private suspend fun send(service: String, method: String, args: JsonElement, retry: Boolean, meta: PacketMeta?): JsonElement? {
        // Each call takes a new id, but retries resend the same text and so the same id.
        val packet = RequestPacket(nextId(), "$service/$method", args, meta)
        val body = mapper.createObjectNode()
        body.put("id", packet.id)
        body.put("path", packet.path)
        body.set<JsonNode>("payload", jsonNodeOf(packet.payload))
        packet.meta?.let { body.set<JsonNode>("meta", mapper.valueToTree(it)) }
        packet.mid?.let { body.put("mid", it) }
        packet.mac?.let { body.put("mac", it) }
        // Subscription paths start with "flux/", so their version is found under the plain service
        // name.
        versions[service.removePrefix("flux/")]?.let { body.put("version", it) }
        val text = mapper.writeValueAsString(body)
        var attempt = 1
        while (true) {
            try {
                val reply = post(text)
                // Any HTTP reply counts as connected, even one with an error status.
                _connectionStatus.value = ConnectionStatus.Connected
                return receive(reply)
            } catch (e: IOException) {
                // Every transport failure marks the client disconnected, retries included.
                _connectionStatus.value = ConnectionStatus.Disconnected(e.message ?: e.toString())
                // Without retry the first failure throws. With it, attempts 1, 2 and 3 have waits
                // of 500 ms and 1000 ms between them, and the third failure throws.
                if (!retry || attempt >= ATTEMPTS) throw XHRException("Cannot reach $server: ${e.message}", e)
                delay(RETRY_DELAY_MS * attempt)
                attempt++
            }
        }
    }

    private suspend fun post(text: String): Pair<Int, String> {
        // The token source is asked on every request, and with no token there is no Authorization
        // header.
        val request = Request.Builder()
            .url("$server/api/packet")
            .post(text.toRequestBody(JSON))
            .apply { tokenSource?.token()?.let { header("Authorization", "Bearer ${it.accessToken}") } }
            .build()
        val call = http.newCall(request)
        // Cancelling the coroutine cancels the HTTP call.
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val reply = try {
                        // use closes the response after the body has been read in full.
                        response.use { it.code to it.body!!.string() }
                    } catch (e: IOException) {
                        // A failure while reading the body counts as a transport failure and is
                        // retried like one.
                        cont.resumeWithException(e)
                        return
                    }
                    cont.resume(reply)
                }
            })
        }
    }

    private fun receive(reply: Pair<Int, String>): JsonElement? {
        val (status, text) = reply
        val json = try {
            // A body that is not JSON becomes null and is reported by its status.
            mapper.readTree(text)
        } catch (e: IOException) {
            null
        }
        if (status != 200 || json == null) {
            val message = json?.get("error_description")?.asText() ?: json?.get("message")?.asText() ?: "HTTP $status"
            throw rpcException(message)
        }
        // A missing payload counts as JSON null, and a failure that is JSON null counts as none.
        val packet = ResponsePacket(
            json.path("id").asInt(), json.path("path").asText(), elementOf(json.get("payload") ?: NullNode.instance),
            failure = json.get("failure")?.takeUnless { it.isNull }?.let { failureOf(it) }
        )
        packet.failure?.let { throw RpcException(it, it.message()) }
        // A JSON null payload gives null, which makeCallNotNull turns into an error.
        return packet.payload.takeUnless { (it as? JsonValueWrapper)?.node?.isNull == true }
    }

    private fun failureOf(json: JsonNode): FailureInfo =
        FailureInfo(message = json.path("message").asText("Call failed"))

    private fun rpcException(message: String): RpcException = RpcException(FailureInfo(message = message), message)

    companion object {
        private const val ATTEMPTS = 3
        private const val RETRY_DELAY_MS = 500L
        private val JSON = "application/json; charset=utf-8".toMediaType()

        internal fun elementOf(node: JsonNode): JsonElement = when (node) {
            is ObjectNode -> JsonObjectWrapper(node)
            is ArrayNode -> JsonArrayWrapper(node)
            else -> JsonValueWrapper(node as ValueNode)
        }
    }
}
