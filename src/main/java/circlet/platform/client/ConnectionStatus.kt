package circlet.platform.client

import runtime.reactive.Property

/**
 * Whether the client reaches its server.
 */
sealed class ConnectionStatus {
    /**
     * This is the starting status in HttpApiService, until a call fails in transport.
     */
    object Connected : ConnectionStatus()

    /**
     * The last call could not reach the server ([reason]).
     */
    data class Disconnected(val reason: String) : ConnectionStatus()
}

interface ConnectionStatusSource {
    val connectionStatus: Property<ConnectionStatus>
}
