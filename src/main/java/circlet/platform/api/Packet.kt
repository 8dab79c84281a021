package circlet.platform.api

import kotlinx.coroutines.channels.ReceiveChannel
import runtime.json.JsonElement

/**
 * A frame of the client-server protocol: [path] names "service/method", [payload] carries the
 * arguments or the reply.
 */
interface Packet {
    val id: Int
    val path: String
    val payload: JsonElement
    /**
     * Every PacketMeta field defaults to null, so a meta carries only the routing that applies.
     */
    val meta: PacketMeta?
}

/**
 * Routing of a packet that belongs to a flux (a server push subscription): [fluxId] names the
 * flux the request opens or the push belongs to.
 */
data class PacketMeta(
    val from: String? = null,
    val fluxId: String? = null,
    val version: Int? = null,
    val sessionId: String? = null
)

/**
 * Id of a flux whose pushes carry values of type [T]; unique per subscription.
 */
data class FluxId<T>(val fluxId: String)

/**
 * A live subscription: the [initial] state from the subscribing call and the [channel] of the
 * updates pushed afterwards.
 */
class InitializedChannel<out T, out I>(val channel: ReceiveChannel<T>, val initial: I)
