package circlet.platform.client.circlet.platform.client.arenas

import circlet.platform.api.services.ArenasFailureReason
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

/**
 * Why the client's cache could not give a record; these reasons are the client's own and never persisted.
 */
sealed class ClientFailureReason : ArenasFailureReason() {
    /**
     * Carries only the arena id, since the whole arena is absent.
     */
    data class ArenaNotFoundInCache(val arenaId: String) : ClientFailureReason()
    data class RefNotFoundInCache(val arenaId: String, val id: String) : ClientFailureReason()
}

/**
 * Why an arena asks the server for updates; [metricValue] names it in telemetry.
 */
sealed class ArenaUpdateRequest(val metricValue: String) {
    /**
     * Prints as its metric value, so logs and telemetry show the same word.
     */
    object Connect : ArenaUpdateRequest("connect") {
        override fun toString(): String = "connect"
    }
}

/**
 * Settings of the client's arena cache: with [cleanupDisconnectedFromCache], arenas that nobody uses are dropped.
 */
class ClientArenaConfig {
    /**
     * Off by default, so cached arenas stay until this is set.
     */
    val cleanupDisconnectedFromCache: MutableProperty<Boolean> = mutableProperty(false)
}
