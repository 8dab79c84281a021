package circlet.platform.client

import circlet.platform.api.FluxId
import circlet.platform.api.Packet
import circlet.platform.api.ResponsePacket
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libraries.coroutines.extra.Lifetime
import runtime.RpcException
import runtime.json.JsonArrayWrapper
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.net.XHRException
import java.util.concurrent.ConcurrentHashMap

private const val FLUX_SERVICE = "flux"
/**
 * The wait applies only after a poll that returned no items. A poll with items is followed at
 * once.
 */
private const val POLL_DELAY_MS = 1000L

private class FluxReceiver(val channel: Channel<*>, val deliver: suspend (JsonElement) -> Unit)

/**
 * Keyed by service and flux id, so the same flux id on two services doesn't clash.
 */
private val fluxReceivers = ConcurrentHashMap<Pair<ApiService, String>, FluxReceiver>()

private fun fluxArgs(fluxId: FluxId<*>): JsonElement =
    JsonObjectWrapper(JsonNodeFactory.instance.objectNode().put("fluxId", fluxId.fluxId))

/**
 * Opens the channel of the items that the server pushes to [fluxId], each parsed by [parser]. It is open
 * before the subscribing call is sent, and closes when [lifetime] ends or the flux ends.
 */
fun <T> channel(fluxId: FluxId<*>, service: ApiService, lifetime: Lifetime, parser: suspend (Packet) -> ParseResult<T>): ReceiveChannel<T> {
    /**
     * Unlimited, so the poll loop never suspends on a slow reader.
     */
    val channel = Channel<T>(Channel.UNLIMITED)
    val key = service to fluxId.fluxId
    /**
     * Registered before returning, so a handleTermination made afterwards finds the receiver.
     */
    fluxReceivers[key] = FluxReceiver(channel) { item ->
        channel.send(parser(ResponsePacket(0, "$FLUX_SERVICE/poll", item)).value)
    }
    lifetime.add {
        fluxReceivers.remove(key)
        channel.close()
    }
    return channel
}

/**
 * Once the subscription to [fluxId] is made, receives its pushes into its channel until the server ends the
 * flux (a failure reply) or [lifetime] ends; at the end of [lifetime] the server is told to end the flux.
 */
fun handleTermination(fluxId: FluxId<*>, service: ApiService, lifetime: Lifetime) {
    val key = service to fluxId.fluxId
    // Without a receiver from channel() nothing polls, and the server is not told to end the flux.
    val receiver = fluxReceivers[key] ?: return
    // Runs in the lifetime's job, so ending the lifetime cancels polling.
    CoroutineScope(lifetime.job + Dispatchers.IO).launch {
        try {
            while (true) {
                // With retry false, a transport failure ends polling at once through XHRException.
                val items = service.makeCall(FLUX_SERVICE, "poll", fluxArgs(fluxId), false, null) { json, _ -> json }
                // A reply that is not an array, such as null, ends polling.
                val nodes = (items as? JsonArrayWrapper)?.node ?: break
                for (node in nodes) receiver.deliver(HttpApiService.elementOf(node))
                if (nodes.isEmpty) delay(POLL_DELAY_MS)
            }
        } catch (e: RpcException) {
            // the server ended the flux
        } catch (e: XHRException) {
            // the server is gone, and so is the flux
        } finally {
            // Runs on every exit, cancellation included, so the receiver never outlives the loop.
            fluxReceivers.remove(key)
            receiver.channel.close()
        }
    }
    lifetime.add {
        // A fresh scope not tied to the ended lifetime, so the terminate call isn't cancelled
        // along with it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                service.makeCall(FLUX_SERVICE, "terminate", fluxArgs(fluxId), false)
            } catch (e: Exception) {
                // the flux is over on this side either way
            }
        }
    }
}
