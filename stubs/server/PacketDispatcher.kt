// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.concurrent.ConcurrentHashMap

/**
 * A service of the stand-in with real behaviour. [call] answers a method with its reply payload, or returns
 * [NOT_HANDLED] for a method it leaves to the reply data; it throws [CallFailure] to answer with a failure.
 */
interface StubService {
    val name: String

    fun call(method: String, payload: JsonNode, token: String?): JsonNode?

    companion object {
        val NOT_HANDLED: JsonNode? = null
    }
}

class CallFailure(val failure: JsonNode) : Exception(failure.toString())

/**
 * Reads a request packet (`id`, `path`: `Service/method`, `payload`, `meta`), answers it from a [StubService] of its
 * service or else from the reply data, keeps it in the log (all but the polls of [fluxes]), and writes the response
 * packet (`id`, `path`, `payload`, and `failure` when the call failed). A subscription (`flux/Service/method`) that
 * succeeds opens its flux in [fluxes].
 */
class PacketDispatcher(
    private val replies: ReplyBook,
    val log: RequestLog,
    private val mapper: ObjectMapper = ObjectMapper(),
) {
    private val services = ConcurrentHashMap<String, StubService>()
    val fluxes: FluxHub = FluxHub(mapper).also { register(it) }

    fun register(service: StubService) {
        services[service.name] = service
    }

    fun handle(requestText: String, token: String?): String {
        val request = mapper.readTree(requestText)
        val response = handle(request, token)
        return mapper.writeValueAsString(response)
    }

    fun handle(request: JsonNode, token: String?): ObjectNode {
        val id = request.path("id").asInt()
        val path = request.path("path").asText()
        val payload = request.get("payload") ?: NullNode.instance
        val response = mapper.createObjectNode().put("id", id).put("path", path)
        val (service, method) = splitPath(path)
        if (service != fluxes.name) log.add(ReceivedCall(service, method, payload, token))
        try {
            val answer = services[service]?.call(method, payload, token)
                ?: replies.get(service, method)?.let { reply -> reply.failure?.let { throw CallFailure(it) } ?: reply.payload ?: NullNode.instance }
                ?: throw CallFailure(failure("No reply for $service.$method"))
            response.set<JsonNode>("payload", answer)
            if (service.startsWith("flux/")) {
                val meta = request.path("meta")
                (meta.get("fluxId") ?: meta.get("to"))?.takeIf { it.isTextual }?.let { fluxes.subscribed(it.asText()) }
            }
        } catch (e: Exception) {
            response.set<JsonNode>("payload", NullNode.instance)
            response.set<JsonNode>("failure", (e as? CallFailure)?.failure ?: failure("Internal server error: $e"))
        }
        return response
    }

    /**
     * The failure sent for a call the stand-in can't answer: an unexpected server error with [message].
     */
    fun failure(message: String): JsonNode = mapper.createObjectNode().put("message", message)

    companion object {
        /**
         * A packet's path names the service and the method: `Service/method`.
         */
        fun splitPath(path: String): Pair<String, String> {
            val at = path.lastIndexOf('/')
            return if (at < 0) path to "" else path.substring(0, at).trimStart('/') to path.substring(at + 1)
        }
    }
}
