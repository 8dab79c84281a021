// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/**
 * The dev environments of the stand-in [server]: the [store] over its data, the packet services of [DevEnvServices],
 * the HTTP resource `rd/workspaces` and the [relay]. [start] puts them in place.
 *
 * `rd/workspaces` (`RdWorkspaceHttpService`), under `/api/http/rd/workspaces/<workspace>` (`<workspace>`: the id, or
 * `id:<id>`):
 * - `GET` gives the workspace (`id`, `name`, `state`, `stateReason`, `number`);
 * - `GET .../gateway-connection[?version=V]` holds the request until the environment is Active with connection info
 *   of another version than V, then gives it (`originalLink`, `relayLink`, `relayAuthData`, `version`);
 * - `POST .../activate-workspace`, `POST .../restart-workspace` start those moves.
 * An unknown workspace answers 404, a refused move 400, both as `{error, error_description}`.
 */
class DevEnvStandIn(private val server: StubServer, stepMillis: Long = 1_000) {
    private val mapper = ObjectMapper()
    val store: DevEnvStore = DevEnvStore(server.data, stepMillis)
    private val json = DevEnvJson(mapper, server.data)
    val relay: StubRelay = StubRelay(store, mapper)

    fun start(): DevEnvStandIn {
        relay.startAndWait()
        DevEnvServices(store, mapper).all().forEach { server.dispatcher.register(it) }
        server.httpApi(WORKSPACES, ::handleWorkspaces)
        return this
    }

    fun stop() {
        relay.stop(0)
    }

    /** The connection info of an Active environment: its backend's join link (`fp`: the backend's fingerprint) and the relay. */
    fun connectionInfo(env: DevEnv): String = mapper.writeValueAsString(
        mapper.createObjectNode()
            .put("originalLink", "tcp://${StubServer.HOST}:${relay.port}#jt=${env.id}&p=${env.ideTypeId}&fp=${env.fingerprint}&newUi=true")
            .put("relayLink", relay.relayLink(env))
            .put("relayAuthData", env.relayAuthData)
            .put("version", env.fingerprint)
    )

    private fun handleWorkspaces(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/api/http/$WORKSPACES").trim('/').split('/')
        val workspaceId = URLDecoder.decode(path[0], Charsets.UTF_8)
        val action = path.getOrNull(1).orEmpty()
        val env = store.find(workspaceId) ?: return exchange.error(404, "not_found", "Dev environment $workspaceId is not found")
        try {
            when (exchange.requestMethod to action) {
                "GET" to "" -> exchange.respond(200, mapper.writeValueAsString(json.workspaceWithoutRefs(env)))
                "GET" to "gateway-connection" -> {
                    val version = query(exchange)["version"]
                    val current = store.await(env.id, CONNECTION_HOLD_MILLIS) { it.state == DevEnv.ACTIVE && it.fingerprint != version }
                    if (current.state == DevEnv.ACTIVE) exchange.respond(200, connectionInfo(current))
                    else exchange.error(409, "not_running", "Dev environment ${current.name} is ${current.state}")
                }
                "POST" to "activate-workspace" -> store.activate(env.id).also { exchange.respond(200, null) }
                "POST" to "restart-workspace" -> store.restart(env.id).also { exchange.respond(200, null) }
                else -> exchange.error(404, "not_found", "No ${exchange.requestMethod} ${exchange.requestURI.path}")
            }
        } catch (e: DevEnvException) {
            exchange.error(400, "invalid_request", e.message.orEmpty())
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }

    private fun HttpExchange.error(status: Int, error: String, description: String) =
        respond(status, mapper.writeValueAsString(mapper.createObjectNode().put("error", error).put("error_description", description)))

    companion object {
        const val WORKSPACES = "rd/workspaces"

        /** How long a connection-info request is held at most; the client gives up after 2 minutes and asks again. */
        const val CONNECTION_HOLD_MILLIS = 100_000L
    }
}
