// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The channels (fluxes) the client has open. A subscription (`flux/Service/method` with `meta.fluxId`) opens one;
 * the service `flux` answers `poll` with the items [push]ed to it since the last poll (holding the request up to
 * [HOLD_MILLIS] while there are none) and `terminate` closes it. Polling a flux that is not open fails, which ends
 * the client's channel.
 */
class FluxHub(private val mapper: ObjectMapper) : StubService {
    override val name: String get() = "flux"

    private val open = ConcurrentHashMap<String, LinkedBlockingQueue<JsonNode>>()

    fun subscribed(fluxId: String) {
        open.putIfAbsent(fluxId, LinkedBlockingQueue())
    }

    /**
     * Sends [item] to the open flux [fluxId]; false when no such flux is open.
     */
    fun push(fluxId: String, item: JsonNode): Boolean {
        val queue = open[fluxId] ?: return false
        queue.put(item)
        return true
    }

    override fun call(method: String, payload: JsonNode, token: String?): JsonNode? {
        val fluxId = payload.path("fluxId").asText()
        return when (method) {
            "poll" -> {
                val queue = open[fluxId] ?: throw CallFailure(mapper.createObjectNode().put("message", "Flux $fluxId is not open"))
                val items = mapper.createArrayNode()
                queue.poll(HOLD_MILLIS, TimeUnit.MILLISECONDS)?.let { first ->
                    items.add(first)
                    generateSequence { queue.poll() }.forEach { items.add(it) }
                }
                items
            }
            "terminate" -> {
                open.remove(fluxId)
                mapper.nullNode()
            }
            else -> StubService.NOT_HANDLED
        }
    }

    private companion object {
        /** Below the 10 s read timeout of the client's HTTP client. */
        const val HOLD_MILLIS = 5_000L
    }
}
