// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The stand-in for the collaboration server, listening on 127.0.0.1:[requestedPort] (0 picks a free port,
 * see [port] after [start]). It answers the client library's packets (`POST /api/packet`, one request packet per
 * HTTP request, with the `Authorization: Bearer` token that [auth] issued) through [dispatcher], from the services
 * registered there or from [replies], and keeps every call in [requests] (also `GET /stub/requests`).
 * `GET /settings.json` gives the server's settings from [data]: `serverVersion` and the API flags (`versions`).
 */
class StubServer(
    private val requestedPort: Int,
    val replies: ReplyBook = ReplyBook(),
    val data: DevEnvData = DevEnvData.load(ObjectMapper()),
) {
    private val mapper = ObjectMapper()
    val requests: RequestLog = RequestLog()
    val dispatcher: PacketDispatcher = PacketDispatcher(replies, requests, mapper)
    val auth: OAuthStub = OAuthStub(mapper)
    private val http: HttpServer = HttpServer.create(InetSocketAddress(HOST, requestedPort), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool { task -> Thread(task, "stub-server").apply { isDaemon = true } }

    val port: Int get() = http.address.port

    val url: String get() = "http://$HOST:$port"

    init {
        http.executor = executor
        http.createContext("/oauth/auth", auth::handleAuthorize)
        http.createContext("/oauth/token", auth::handleToken)
        http.createContext("/settings.json") { exchange -> exchange.respond(200, mapper.writeValueAsString(data.settings)) }
        http.createContext("/api/packet") { exchange ->
            val token = exchange.bearerToken()
            when {
                exchange.requestMethod != "POST" -> exchange.respond(405, null)
                !auth.isValid(token) -> auth.refuse(exchange)
                else -> {
                    val response = try {
                        dispatcher.handle(exchange.requestBody.readBytes().decodeToString(), token)
                    } catch (e: JsonProcessingException) {
                        return@createContext exchange.respond(400, null)
                    }
                    exchange.respond(200, response)
                }
            }
        }
        http.createContext("/stub/requests") { exchange ->
            when (exchange.requestMethod) {
                "DELETE" -> {
                    requests.clear()
                    exchange.respond(204, null)
                }
                else -> exchange.respond(200, mapper.writeValueAsString(requests.toJson()))
            }
        }
    }

    /**
     * Serves the HTTP API resource `/api/http/[path]` with [handler], refusing calls without a valid token.
     */
    fun httpApi(path: String, handler: HttpHandler) {
        http.createContext("/api/http/$path") { exchange ->
            if (auth.isValid(exchange.bearerToken())) handler.handle(exchange) else auth.refuse(exchange)
        }
    }

    fun start(): StubServer {
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    companion object {
        const val HOST = "127.0.0.1"
        const val PORT_SETTING = "stubs.server.port"
        const val REPLIES_SETTING = "stubs.server.replies"

        /**
         * A setting from the arguments (`--port=8090`, `--replies=FILE`), else the system property
         * (`-Dstubs.server.port=`), else the environment (`STUBS_SERVER_PORT`).
         */
        fun setting(args: Array<String>, name: String): String? {
            val short = name.substringAfterLast('.')
            return args.firstOrNull { it.startsWith("--$short=") }?.substringAfter('=')
                ?: System.getProperty(name)
                ?: System.getenv(name.uppercase().replace('.', '_'))
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = setting(args, PORT_SETTING)?.toInt() ?: error("Set the port: --port=N, -D$PORT_SETTING=N or STUBS_SERVER_PORT")
            val replies = ReplyBook()
            setting(args, REPLIES_SETTING)?.let { replies.load(File(it)) }
            val data = DevEnvData.load(ObjectMapper(), setting(args, DevEnvData.DATA_SETTING)?.let(::File))
            val server = StubServer(port, replies, data).start()
            DevEnvStandIn(server).start()
            println("Collaboration server stand-in listening on ${server.url}")
        }
    }
}

internal fun HttpExchange.bearerToken(): String? = requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

fun HttpExchange.respond(status: Int, body: String?) {
    if (body == null) {
        sendResponseHeaders(status, -1)
    } else {
        val bytes = body.toByteArray()
        responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
    close()
}
