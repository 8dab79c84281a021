// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File

/**
 * A canned answer to one call: either a payload or a failure (sent as the response packet's `failure`).
 */
class Reply(val payload: JsonNode?, val failure: JsonNode?)

/**
 * Reply data given to the stand-in at start: a JSON object `{ "Service": { "method": REPLY } }`, where REPLY is
 * `{ "payload": ... }` or `{ "failure": ... }`. Replies can also be set while the stand-in runs.
 */
class ReplyBook(private val mapper: ObjectMapper = ObjectMapper()) {
    private val replies = HashMap<String, Reply>()

    fun load(json: JsonNode) {
        json.properties().forEach { (service, methods) ->
            methods.properties().forEach { (method, reply) ->
                set(service, method, Reply(reply.get("payload"), reply.get("failure")))
            }
        }
    }

    fun load(file: File) = load(mapper.readTree(file))

    @Synchronized
    fun set(service: String, method: String, reply: Reply) {
        replies["$service.$method"] = reply
    }

    @Synchronized
    fun get(service: String, method: String): Reply? = replies["$service.$method"]
}
