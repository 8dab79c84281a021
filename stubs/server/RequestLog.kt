// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ArrayNode

/**
 * One call the stand-in received.
 */
class ReceivedCall(val service: String, val method: String, val payload: JsonNode, val token: String?)

/**
 * Keeps every call the stand-in received, in order, so that a caller (a test) can see what was sent.
 */
class RequestLog {
    private val calls = ArrayList<ReceivedCall>()

    @Synchronized
    fun add(call: ReceivedCall) {
        calls.add(call)
    }

    @Synchronized
    fun all(): List<ReceivedCall> = calls.toList()

    fun of(service: String, method: String): List<ReceivedCall> = all().filter { it.service == service && it.method == method }

    @Synchronized
    fun clear() = calls.clear()

    fun toJson(): ArrayNode {
        val factory = JsonNodeFactory.instance
        val array = factory.arrayNode()
        all().forEach { call ->
            array.addObject()
                .put("service", call.service)
                .put("method", call.method)
                .set<JsonNode>("payload", call.payload)
        }
        return array
    }
}
